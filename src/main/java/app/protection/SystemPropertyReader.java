/*
 * Runs the getprop command and returns its standard output as a list of lines, decoded as UTF-8.
 */
package app.protection;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class SystemPropertyReader {

    @NonNull
    public static ArrayList<String> readProperties() {
        ArrayList<String> lines = new ArrayList<>();
        Process proc = null;
        try {
            // Any failure to start the process or read its output is swallowed. The caller gets
            // the lines read so far, possibly none, and never an exception.
            proc = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = proc.getInputStream();
            // The buffer size is 8192 characters.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, kotlin.text.Charsets.UTF_8), 8192);
            try {
                kotlin.collections.CollectionsKt.addAll(lines, kotlin.io.TextStreamsKt.lineSequence(reader));
            } catch (Throwable e) {
                // closeFinally closes the reader and attaches any close failure to e as
                // suppressed. The rethrow then reaches the outer catch.
                kotlin.io.CloseableKt.closeFinally(reader, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(reader, null);
        } catch (Exception ignore) {
            // ignore
        } finally {
            if (proc != null) {
                // Runs in finally, so the process is ended even after a read failure.
                proc.destroy();
            }
        }
        return lines;
    }
}
