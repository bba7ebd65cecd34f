/*
 * Integer helpers that work in thousandths: ratioPerThousand(3, 8) gives 375, and
 * scaleByThousands(2500, 3000) computes 2.5 * 3 = 7.5, truncates it to 7 and returns 7000.
 */
package com.calbetor.android_calbetor.helper;

public class MathUtils {
    public static int ratioPerThousand(long numerator, long denominator) {
        return Double.valueOf((double) (int) numerator / (int) denominator * 1000).intValue();
    }

    public static int scaleByThousands(int val, int targetDecimal){
        return (int) ((double) val/1000 * (targetDecimal/1000)) * 1000;
    }
}
