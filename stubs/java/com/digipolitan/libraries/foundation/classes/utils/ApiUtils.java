// Stand-in for the outside library com.digipolitan.libraries (foundation): Android API level checks.
package com.digipolitan.libraries.foundation.classes.utils;

import android.os.Build;

public final class ApiUtils {

    private ApiUtils() {
    }

    /** True when the running API level is at least the given one. */
    public static boolean hasApi(int anApiLevel) {
        return Build.VERSION.SDK_INT >= anApiLevel;
    }
}
