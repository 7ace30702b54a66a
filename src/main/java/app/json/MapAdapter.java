/*
 * Serializes maps as JSON objects whose values each go through TypedValueAdapter, so the values
 * keep their type tags. TypedValueAdapter calls the static helpers for maps nested in tagged
 * values.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import javax.inject.Provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapAdapter extends TypeAdapter<Map<?, ?>> {

    private Provider<Gson> gsonProvider;

    MapAdapter(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    static void writeMap(JsonWriter out, Map<?, ?> value, Provider<Gson> gsonProvider) throws IOException {
        out.beginObject();
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            // Keys become strings via String.valueOf, so an Integer key 1 is written as "1" and
            // reads back as the String "1". A null key becomes "null".
            out.name(String.valueOf(entry.getKey()));
            TypedValueAdapter.writeValue(out, entry.getValue(), gsonProvider);
        }
        out.endObject();
    }

    static Map<?, ?> readMap(JsonReader in, Provider<Gson> gsonProvider) throws IOException {
        // LinkedHashMap keeps the entries in document order, and a repeated name keeps its last
        // value.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            Object value = TypedValueAdapter.readValue(in, gsonProvider);
            map.put(name, value);
        }
        in.endObject();

        return map;
    }

    @Override
    public Map<?, ?> read(JsonReader in) throws IOException {
        return readMap(in, gsonProvider);
    }

    @Override
    public void write(JsonWriter out, Map<?, ?> value) throws IOException {
        if (value != null) {
            writeMap(out, value, gsonProvider);
        } else {
            out.nullValue();
        }
    }
}
