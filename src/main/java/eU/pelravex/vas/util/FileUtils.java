/*
 * File helpers that log failures instead of throwing where they can. They cover writing text and
 * reading lines as UTF-8, recursive deletion of a cache directory, and copying a stream into a
 * file; of these, only the copy propagates IOException to its caller.
 */
package eu.pelravex.vas.util;

import files.FileOps;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Zestaw narzędzi ułatwiających obsługę plików.<br/>
 * Wszędzie tam, gdzie jest to możliwe, operacje nie rzucają wyjątków.
 *
 */
public final class FileUtils {

    public static void writeStringToFile(File file, String content) {
        try {
            FileOps.writeText(file, content, "utf-8");
        } catch (Exception e) {
            Logger2.logFailure("FileUtils writeSafelyStringToFile: ", e);
        }
    }

    /**
     * Overwrites any existing file. The output stream is closed in finally even if reading fails,
     * but the input stream stays open for the caller to close.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[1024];
            int read = inputStream.read(buffer);
            while (read != -1) {
                out.write(buffer, 0, read);
                read = inputStream.read(buffer);
            }
        } finally {
            out.close();
        }
    }

    public static void clearCache(File cacheFile) {
        try {
            // Only IOException is caught here; other exceptions propagate.
            FileOps.deleteRecursive(cacheFile);
        } catch (IOException e) {
            Logger2.logFailure("VasApplicationWrapper: Unable to clear response cache ", e);
        }
    }

    /**
     * A missing file or any read error gives an empty immutable list, so callers cannot tell an
     * empty file from a failure.
     */
    public static List<String> readLines(File file) {
        try {
            if (file.exists()) {
                return FilesKt.readLines(file, Charsets.UTF_8);
            }
        } catch (Exception e) {
            Logger2.logFailure("FileUtils readSafelyStringToFile: ", e);
        }
        return Collections.emptyList();
    }
}
