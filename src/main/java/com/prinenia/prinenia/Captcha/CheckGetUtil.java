/*
 * Picks random pixel coordinates, with x in [0, width) and y in [0, height); note that height
 * comes first in both signatures.
 */
package com.prinenia.prinenia.Captcha;

public class CheckGetUtil {

    public static int[] getLine(int height, int width) {
        int[] result = new int[]{0, 0, 0, 0, 0, 0, 0};

        // Fills three x,y pairs at indexes 0 to 5, and index 6 stays 0, as do indexes 2 to 6 in
        // getPoint.
        for (int i = 0; i < 6; i += 2) {
            int x = (int) (Math.random() * width);
            int y = (int) (Math.random() * height);

            result[i] = x;
            result[i + 1] = y;
        }

        return result;
    }

    public static int[] getPoint(int height, int width) {
        int[] result = new int[]{0, 0, 0, 0, 0, 0, 0};

        int x = (int) (Math.random() * width);
        int y = (int) (Math.random() * height);

        result[0] = x;
        result[1] = y;

        return result;
    }

}
