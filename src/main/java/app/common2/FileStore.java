/*
 * Declares two file operations, each returning a success flag and allowed to throw IOException.
 */
package app.common2;

import java.io.File;
import java.io.IOException;

public interface FileStore {
    boolean saveBytes(final File file, final String name, final byte[] data) throws IOException;
    boolean copyFile(final File from, final String fromFilename, final File to, final String toFilename) throws IOException;
}
