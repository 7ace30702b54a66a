/*
 * Serialises a JsonModel to JSON bytes with a default Gson instance created on first use.
 */
package app.protection;

import model.JsonModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.Charset;

public final class JsonSerializer {
    public Gson gson;

    public final Gson getGson() {
        if (this.gson == null) {
            // Built only on the first call and reused on later calls.
            this.gson = new GsonBuilder().create();
        }
        Gson gson = this.gson;
        return gson == null ? null : gson;
    }

    public final byte[] toJson(JsonModel jsonModel) {
        String json = getGson().toJson(jsonModel);
        // The bytes use the platform default charset, which on Android is UTF-8.
        return json.getBytes(Charset.defaultCharset());
    }
}
