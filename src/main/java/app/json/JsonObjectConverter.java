/*
 * Converts objects to and from JSON text with plain Gson mapping, looking up the provider's Gson
 * on each call, so readers must name the target type.
 */
package app.json;

import com.google.gson.Gson;

import eu.pelravex.vas.matchers.StringConverter;
import eu.pelravex.vas.util.Logger2;
import javax.inject.Provider;

import java.lang.reflect.Type;

class JsonObjectConverter implements StringConverter {

    private Provider<Gson> gsonProvider;

    public JsonObjectConverter(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public String serialize(Object object) {
        try {
            return gsonProvider.get().toJson(object);
        } catch (Exception e) {
            Logger2.logFailure("JsonObjectConverter: serialize: ", e);
            // Serialization failures are logged and turned into null, while read errors propagate
            // to the caller.
            return null;
        }
    }

    @Override
    public <T> T read(String json, Class<T> objectType) throws Exception {
        return readType(json, (Type) objectType);
    }

    @Override
    public <T> T readType(String json, Type objectType) throws Exception {
        return gsonProvider.get().fromJson(json, objectType);
    }
}
