/*
 * Reads a file's whole JSON content into an object of the requested class or generic type, using
 * the Gson passed in, and closes the reader afterwards.
 */
package app.json;

import com.google.gson.Gson;

import eu.pelravex.vas.matchers.Deserializer;
import eu.pelravex.vas.util.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;

public class FileDeserializer implements Deserializer<File> {

    private final Gson gsonProvider;

    public FileDeserializer(Gson gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public <T> T read(File file, Class<T> class1) throws Exception {
        // The Class overload funnels into readType, so both paths share the same reading and
        // closing.
        return readType(file, (Type) class1);
    }

    @Override
    public <T> T readType(File file, Type type) throws Exception {
        BufferedReader r = null;
        try {
            r = new BufferedReader(new FileReader(file));
            T obj = gsonProvider.fromJson(r, type);
            return obj;
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    // A failed close is only logged, so it never hides the parsed result or the
                    // parse exception.
                    Logger2.logFailure("LocalCache: deserialize ", e);
                }
            }
        }
    }

}
