/*
 * Converts arbitrary values to and from text in TypedValueAdapter's tagged format. It uses the
 * shared Gson for its writer and reader settings and for registered classes.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import eu.pelravex.vas.matchers.StringConverter;
import eu.pelravex.vas.util.Logger2;
import eu.pelravex.vas.util.TypeClasses;
import javax.inject.Provider;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;

class UnknownTypeJsonConverter implements StringConverter {

    private Provider<Gson> gsonProvider;

    UnknownTypeJsonConverter(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public String serialize(Object object) {
        StringWriter writer = new StringWriter();
        try {
            JsonWriter out = gsonProvider.get().newJsonWriter(writer);
            TypedValueAdapter.writeValue(out, object, gsonProvider);
            out.flush();
        } catch (Exception e) {
            // On failure the error is logged, and whatever was already written, possibly partial
            // or empty, is returned.
            Logger2.logFailure("UnknownTypeJson: serialize: ", e);
        }
        return writer.toString();
    }

    @Override
    public <T> T read(String json, Class<T> objectType) throws Exception {
        try {
            final JsonReader in = gsonProvider.get().newJsonReader(new StringReader(json));
            Object list = TypedValueAdapter.readValue(in, gsonProvider);
            // Null is returned when objectType is null, when the decoded value is not an instance
            // of it, or when reading fails. For example, an array read as Map.class gives null,
            // while read as List.class it gives an ArrayList.
            if (objectType != null && objectType.isInstance(list)) {
                return (T) list;
            }
        } catch (Exception e) {
            Logger2.logFailure("UnknownTypeJson: deserialize: ", e);
        }
        return null;
    }

    @Override
    public <T> T readType(String json, Type objectType) throws Exception {
        return read(json, TypeClasses.<T>toClass(objectType));
    }
}
