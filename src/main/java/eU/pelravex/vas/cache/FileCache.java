/*
 * Loads a cached value from a file named after the key, inside a base directory that the provider
 * supplies on each load. A missing file gives null, and deserializer errors propagate to the
 * caller.
 */
package eu.pelravex.vas.cache;

import javax.inject.Provider;
import eu.pelravex.vas.matchers.Deserializer;

import java.io.File;

public class FileCache implements CacheLoader<String> {

    private final Provider<File> baseDir;
    private final Deserializer<File> serializer;

    public FileCache(Provider<File> baseDir, Deserializer<File> serializer) {
        this.baseDir = baseDir;
        this.serializer = serializer;
    }

    @Override
    public <T> T load(String commandName, Class<T> returnType) throws Exception {
        File local = new File(baseDir.get(), commandName);
        if (local.exists()) {
            return serializer.read(local, returnType);
        } else {
            return null;
        }
    }

}
