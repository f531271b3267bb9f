// Stand-in for the outside library com.digipolitan.libraries (foundation): a small logger over android.util.Log.
package com.digipolitan.libraries.foundation.classes.loggers;

import android.util.Log;

public final class LogManager {

    private static final String TAG = "DGLibraries";

    private LogManager() {
    }

    /** Logs any object at debug level, through String.valueOf. */
    public static void d(Object anObject) {
        String message = String.valueOf(anObject);
        try {
            Log.d(TAG, message);
        } catch (Throwable t) {
            // android.util.Log is not usable outside Android or Robolectric.
            System.out.println(TAG + " D " + message);
        }
    }

    /** Logs a throwable at error level; null is accepted and logged as such. */
    public static void e(Throwable aThrowable) {
        String message = aThrowable == null ? "null" : String.valueOf(aThrowable.getMessage());
        try {
            Log.e(TAG, message, aThrowable);
        } catch (Throwable t) {
            System.err.println(TAG + " E " + message);
            if (aThrowable != null) {
                aThrowable.printStackTrace();
            }
        }
    }
}
