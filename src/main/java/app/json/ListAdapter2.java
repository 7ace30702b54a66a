/*
 * Serializes lists as JSON arrays whose elements each go through TypedValueAdapter, so a list may
 * mix element types and each element keeps its type tag. The static helpers are shared with
 * TypedValueAdapter, which uses them for nested collections.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import javax.inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListAdapter2 extends TypeAdapter<List<?>> {

    private Provider<Gson> gsonProvider;

    ListAdapter2(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    static void writeList(JsonWriter out, Iterable<?> value, Provider<Gson> gsonProvider) throws IOException {
        out.beginArray();
        for (Object obj : value) {
            TypedValueAdapter.writeValue(out, obj, gsonProvider);
        }
        out.endArray();
    }

    static List<?> readList(JsonReader in, Provider<Gson> gsonProvider) throws IOException {
        // Reading yields a new ArrayList whatever list class was written, and an empty array gives
        // an empty list.
        List<Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext()) {
            list.add(TypedValueAdapter.readValue(in, gsonProvider));
        }
        in.endArray();
        return list;
    }

    @Override
    public List<?> read(JsonReader in) throws IOException {
        // Expects an array token; unlike write, there is no null branch here.
        return readList(in, gsonProvider);
    }

    @Override
    public void write(JsonWriter out, List<?> value) throws IOException {
        if (value != null) {
            writeList(out, value, gsonProvider);
        } else {
            out.nullValue();
        }
    }
}
