/*
 * Wraps Gson's adapter for every PreSerializable type so that onSerialize runs just before the
 * delegate writes the value. Reading passes through unchanged.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PreSerializableFactory extends InterfaceTypeAdapterFactory<PreSerializable> {

    public PreSerializableFactory() {
        super(PreSerializable.class);
    }

    @Override
    protected <T> TypeAdapter<T> createSubtypeAdapter(Gson gson, TypeToken<T> type) {
        // The delegate is the adapter after this factory, so the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                return delegate.read(in);
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Null values are written by the delegate without the hook.
                if (value != null) {
                    ((PreSerializable) value).onSerialize();
                }
                delegate.write(out, value);
            }
        };
    }

}
