/*
 * Converts dp to pixels using the display density, truncating fractions: 10 dp at density 1.5
 * gives 15.
 */
package com.sysatia.multipleblender.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Resources res, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

}
