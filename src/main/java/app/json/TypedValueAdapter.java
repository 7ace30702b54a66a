/*
 * Writes and reads values of any type in a self-describing form. Null stays null and collections
 * become arrays; everything else becomes a one-key object whose key names the type. Primitive
 * kinds are tagged by PrimitiveType, maps by "dictionary", and other classes only if registered
 * beforehand. ListAdapter2 and MapAdapter call back into writeValue and readValue for their
 * elements, so nesting works at any depth.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import eu.pelravex.vas.matchers.PrimitiveType;

import javax.inject.Provider;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TypedValueAdapter extends TypeAdapter<Object> {

    /**
     * Both registries are static, so a registration applies to every instance. They must be filled
     * before values of those classes are written or read.
     */
    private static final Map<String, Class<?>> typeNames = new HashMap<String, Class<?>>();

    private static final Map<Class<?>, String> classNames = new HashMap<Class<?>, String>();

    private Provider<Gson> gsonProvider;

    public TypedValueAdapter(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    static <T> void writeValue(JsonWriter out, T value, Provider<Gson> gsonProvider) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map<?, ?>) {
            // A map is written as {"dictionary": {...}} so that readValue can tell it from a
            // registered class.
            out.beginObject();
            out.name("dictionary");
            MapAdapter.writeMap(out, (Map<?, ?>) value, gsonProvider);
            out.endObject();
        } else if (value instanceof Collection<?>) {
            // Any collection, including a Set, is written as a bare array and therefore reads back
            // as an ArrayList.
            ListAdapter2.writeList(out, (Iterable<?>) value, gsonProvider);
        } else {
            final Class type = value.getClass();
            PrimitiveType primitiveType = PrimitiveType.fromClass(type);
            if (primitiveType != null) {
                out.beginObject();
                out.name(primitiveType.getTagName()).value(primitiveType.format2(value));
                out.endObject();
            } else {
                final String name = classNames.get(type);
                if (name != null) {
                    out.beginObject();
                    out.name(name);
                    gsonProvider.get().getAdapter(type).write(out, value);
                    out.endObject();
                } else {
                    // Unregistered classes are silently written as null and read back as null.
                    out.nullValue();
                }
            }
        }
    }

    static Object readValue(JsonReader in, Provider<Gson> gsonProvider) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.BEGIN_ARRAY) {
            return ListAdapter2.readList(in, gsonProvider);
        } else if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // other values are wrapped in an object whose single key names their type
            in.beginObject();
            String tagName = in.nextName();
            Object result;
            final PrimitiveType primitiveType = PrimitiveType.fromTagName(tagName);
            // The primitive tag test comes first, so a registered name equal to a primitive tag or
            // to "dictionary" is never read as its class.
            if (primitiveType != null) {
                result = primitiveType.parse2(in.nextString());
            } else if ("dictionary".equals(tagName)) {
                result = MapAdapter.readMap(in, gsonProvider);
            } else {
                final Class<?> type = typeNames.get(tagName);
                if (type != null) {
                    result = gsonProvider.get().fromJson(in, type);
                } else {
                    throw new IllegalArgumentException("Unknown type '" + tagName + "'");
                }
            }
            in.endObject();
            return result;
        }
    }

    public static void registerType(String name, Class<?> cls) {
        // Registering a name again points it at the new class, but the old class keeps its name in
        // classNames.
        typeNames.put(name, cls);
        classNames.put(cls, name);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readValue(in, gsonProvider);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeValue(out, value, gsonProvider);
    }
}
