package app.text11;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The subclass keeps the generic Map type available at runtime for Gson.
 */
public final class PinTypeToken extends TypeToken<Map<String, ? extends Integer>> {
    PinTypeToken() {}
}
