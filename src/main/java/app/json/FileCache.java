/*
 * Writes one value as JSON to a file named by the key, inside a directory fetched from the
 * provider on every write. It uses the shared Gson from JsonSupport.
 */
package app.json;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Provider;
import eu.pelravex.vas.cache2.CacheWriter;

public class FileCache<T> implements CacheWriter<T, String> {

    private final Provider<File> directoryProvider;

    /**
     * @param directoryProvider provider for the cache directory
     */
    public FileCache(Provider<File> directoryProvider) {
        this.directoryProvider = directoryProvider;
    }

    private static void ensureDirectory(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create cache directory: " + dir);
        }
    }

    @Override
    public void write(String key, T value) throws IOException {
        BufferedWriter r = null;
        try {
            File dir = directoryProvider.get();
            final File file = new File(dir, key);
            // The directory is created before the writer is opened, because FileWriter fails when
            // the parent directory is absent.
            ensureDirectory(dir);
            r = new BufferedWriter(new FileWriter(file));
            JsonSupport.getGson().toJson(value, r);
            r.close();
        } catch (Exception e) {
            // Any failure reaches callers as an IOException wrapping the cause, including the
            // directory error above.
            throw new IOException(e);
        } finally {
            if (r != null){
                r.close();
            }
        }
    }

}
