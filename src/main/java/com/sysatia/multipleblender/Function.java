/*
 * Holds a static check that a context has been granted each permission in a list, stopping at the
 * first refused one.
 */
package com.sysatia.multipleblender;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class Function {

    /**
     * True when every permission named is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list skips the loop and gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
