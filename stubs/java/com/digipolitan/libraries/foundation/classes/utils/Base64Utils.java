// Stand-in for the outside library com.digipolitan.libraries (foundation): Base64 encoding.
package com.digipolitan.libraries.foundation.classes.utils;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /** Encodes the bytes in standard Base64, padded, without line breaks. */
    public static String encodeBase64(byte[] aBytes) {
        if (aBytes == null) {
            return null;
        }
        return Base64.encodeToString(aBytes, Base64.NO_WRAP);
    }
}
