/*
 * Collects the file names and key names for two stored records, a user profile and captcha work,
 * so writers and readers share the same strings.
 */
package com.prinenia.prinenia.utils;

public class AppConstant {

    /**
     * An inner class, but it holds only compile-time constants, so values are read as
     * AppConstant.UserProfile.X with no instance.
     */
    public class UserProfile{

        public static final String USER_PROFILE_FILE = "USER_PROFILE";
        public static final String USER_NAME_KEY = "USER_NAME";
        public static final String USER_EMAIL_KEY = "USER_EMAIL";
        public static final String USER_PASSWORD_KEY = "USER_PASSWORD";
        public static final String USER_ID_KEY = "USER_ID";
        public static final String USER_LOGIN_STATUS_KEY = "USER_LOGIN_STATUS";
        public static final String USER_ACCOUNT_STATUS_KEY = "USER_ACCOUNT_STATUS";
        public static final String USER_MOBILE_KEY = "USER_MOBILE";

    }

    public class UserWork{

        public static final String WORK_FILE = "CAPTCHA_WORK";
        public static final String TOTAL_CAPTCHA_KEY = "TOTAL_CAPTCHA";
        public static final String TOTAL_TRUE__CAPTCHA_KEY = "TRUE_CAPTCHA";
        public static final String TOTAL_FALSE__CAPTCHA_KEY = "FALSE_CAPTCHA";
        public static final String USED_CAPTCHA_KEY = "USED_CAPTCHA";
        /**
         * Holds the same string as TOTAL_CAPTCHA_KEY, so both names address one entry in
         * WORK_FILE.
         */
        public static final String TOTAL_USED_CAPTCHA_KEY = "TOTAL_CAPTCHA";
        public static final String WORK_LEVEL_KEY = "WORK_LEVEL";

    }
}
