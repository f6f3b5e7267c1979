package com.norvolia.storelineup.util;

import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows a short toast on the application context that MyApplication hands to
     * SharedPreferencesUtil.
     */
    public static void show(String message) {
        Toast.makeText(SharedPreferencesUtil.context, message, Toast.LENGTH_SHORT).show();
    }
}
