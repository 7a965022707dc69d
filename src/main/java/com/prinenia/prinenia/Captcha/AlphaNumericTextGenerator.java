/*
 * Produces random lowercase alphanumeric strings from a SecureRandom source, and main just prints
 * one sample.
 */
package com.prinenia.prinenia.Captcha;

import java.math.BigInteger;
import java.security.SecureRandom;

public class AlphaNumericTextGenerator {

    /**
     * 100 random bits at 5 bits per base-32 digit give at most 20 characters. toString drops
     * leading zeros, so a small value such as 31 yields just "v".
     */
    private static final int MAXIMUM_BIT_LENGTH = 100;
    private static final int RADIX = 32;

    public static void main(String[] args) {
        String randomText = getRandomText();
        System.out.println("Generated random alpha numeric text : " + randomText);
    }

    /**
     * Generate random alpha numeric text, which will contains alphabet and/or number.
     *
     * Radix 32 indicates numeric and alphabets are to be used in the text.
     * Numeric 0-9
     * Alphabet ==> a-v
     * A SecureRandom object is used to generate random number.
     * Then the number is converted to String by using radix.
     *
     * @return String containing alphabet and number both.
     */
    public static String getRandomText() {
        SecureRandom randomNumber = new SecureRandom();
        return new BigInteger(MAXIMUM_BIT_LENGTH, randomNumber).toString(RADIX);
    }
}
