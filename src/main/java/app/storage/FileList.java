/*
 * Pairs a File array with a count that is stored as given, not taken from the array's length.
 */
package app.storage;

import java.io.File;

public final class FileList {
    public final File[] files;
    public final int fileCount;

    public FileList(File[] files, int fileCount) {
        this.files = files;
        this.fileCount = fileCount;
    }
}
