/*
 * Wraps Gson's adapter for every PostDeserializable type so that onDeserialized runs after the
 * object is fully read. Writing passes through unchanged.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PostDeserializableFactory extends InterfaceTypeAdapterFactory<PostDeserializable>{

    public PostDeserializableFactory() {
        super(PostDeserializable.class);
    }

    @Override
    protected <T> TypeAdapter<T> createSubtypeAdapter(final Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper gets the next adapter instead of
        // itself and cannot recurse endlessly.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                final T item = delegate.read(in);
                // A JSON null yields null and gets no callback. The cast holds because create only
                // matches PostDeserializable types.
                if (item != null) {
                    ((PostDeserializable) item).onDeserialized();
                }
                return item;
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
        };
    }

}
