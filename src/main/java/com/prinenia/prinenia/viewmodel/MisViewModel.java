/*
 * Reads three captcha counters from the "CAPTCHA_WORK" preferences and returns them as one array.
 */
package com.prinenia.prinenia.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

public class MisViewModel {

    Context context;
    SharedPreferences sharedPreferences;

    public MisViewModel(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("CAPTCHA_WORK", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new array ordered as correct, wrong, total. Each entry is 0 when its key was never
     * written.
     */
    public int[] getMis() {
        int[] misArr = {0, 0, 0};
        int trueCaptchas = sharedPreferences.getInt("TRUE_CAPTCHA", 0);
        int falseCaptchas = sharedPreferences.getInt("FALSE_CAPTCHA", 0);
        int totalCaptchas = sharedPreferences.getInt("TOTAL_CAPTCHA", 0);
        misArr[0] = trueCaptchas;
        misArr[1] = falseCaptchas;
        misArr[2] = totalCaptchas;


        return misArr;
    }

}
