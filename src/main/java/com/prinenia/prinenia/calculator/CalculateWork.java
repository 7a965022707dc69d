/*
 * Maps a count of right captchas to a work level, and that level to a minimum payout amount.
 */
package com.prinenia.prinenia.calculator;

public class CalculateWork {

    int rightCaptcha;
    int workLevel;
    int minimumPayoutLock;

    public CalculateWork(int rightCaptcha) {
        this.rightCaptcha = rightCaptcha;
    }

    public int getWorkLevel(){

        if(rightCaptcha>0 && rightCaptcha<1000)
            workLevel = 1;

        else if(rightCaptcha>=1000 && rightCaptcha<2000)
            workLevel = 2;
        else if(rightCaptcha>=2000 && rightCaptcha<3000)
            workLevel = 3;
        else if(rightCaptcha>=3000 && rightCaptcha<4000)
            workLevel = 4;
        else if(rightCaptcha>=4000)
            workLevel = 5;

        return workLevel;
    }

    /**
     * Reads the workLevel field that getWorkLevel sets, so call that first. If it has not been
     * called, or rightCaptcha is zero or negative, both stay 0. Example: 2500 gives level 3, then
     * 500.
     */
    public int getMinimumPayoutLock(){

        if(workLevel == 1)
            minimumPayoutLock = 100;
        else if(workLevel == 2)
            minimumPayoutLock = 200;
        else if(workLevel == 3)
            minimumPayoutLock = 500;
        else if(workLevel >= 4)
            minimumPayoutLock = 1000;

        return minimumPayoutLock;
    }
}
