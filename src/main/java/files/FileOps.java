package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File operations that report failure with IOException; FileUtils turns them into logged,
 * non-throwing calls.
 */
public final class FileOps {

    private FileOps() {
    }

    /**
     * Creates or truncates the file and writes the text in the named charset.
     */
    public static void writeText(File file, String text, String charsetName) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), charsetName)) {
            writer.write(text);
        }
    }

    /**
     * Deletes the file, or the directory with everything in it. A missing file is not an error;
     * anything left undeleted is.
     */
    public static void deleteRecursive(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }
}
