/*
 * Its static helper logs a warning under the class name and throws nothing.
 */
package com.calbetor.android_calbetor.helper;

import android.util.Log;

public class DebugRuntimeException extends RuntimeException {

    public static void logWarning(String message) {
        Log.w("DebugRuntimeException",message);
    }
}
