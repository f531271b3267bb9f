// Stand-in for the outside library com.digipolitan.libraries (foundation): a file input stream that remembers its file.
package com.digipolitan.libraries.foundation.classes.streams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class DGFileInputStream extends FileInputStream {

    private final File file;

    public DGFileInputStream(File aFile) throws FileNotFoundException {
        super(aFile);
        this.file = aFile;
    }

    public File getFile() {
        return this.file;
    }
}
