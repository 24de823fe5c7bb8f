/*
 * Checks read access to storage and, if it is missing, starts the system request, so the caller
 * gets the answer later in the activity's callback instead of from this call.
 */
package com.sysatia.multipleblender;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public class Utility {

    /**
     * True when storage may be read. Otherwise it asks the activity for the storage permissions with
     * request 111, the code that EditActivity.onRequestPermissionsResult handles, and returns false.
     */
    public static boolean checkPermission(Context context) {
        if (Function.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        // The cast means context must be an Activity.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
        return false;
    }
}
