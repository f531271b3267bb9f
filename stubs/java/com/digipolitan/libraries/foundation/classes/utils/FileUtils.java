// Stand-in for the outside library com.digipolitan.libraries (foundation): the application's directories.
package com.digipolitan.libraries.foundation.classes.utils;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** The application's cache directory. */
    public static File getCacheDir() {
        return SharedApplicationContext.getSharedApplicationContext().getCacheDir();
    }

    /** The application's private files directory, where documents are kept. */
    public static File getDocumentsDir() {
        return SharedApplicationContext.getSharedApplicationContext().getFilesDir();
    }
}
