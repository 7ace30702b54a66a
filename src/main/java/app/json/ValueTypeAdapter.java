/*
 * Reads and writes a value as one string, formatted and parsed by the given PrimitiveType. It has
 * no null handling of its own; JsonSupport wraps it with nullSafe.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import eu.pelravex.vas.matchers.PrimitiveType;

import java.io.IOException;

/**
 * Used to serialize value as a primitive without encapsulating it into object tag
 */
public class ValueTypeAdapter<T> extends TypeAdapter<T> {

    private PrimitiveType valueType;

    public ValueTypeAdapter(PrimitiveType valueType) {
        this.valueType = valueType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // nextString also accepts a number token, returning its text.
        String input = in.nextString();
        return valueType.parse2(input);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        out.value(valueType.format2(value));
    }
}
