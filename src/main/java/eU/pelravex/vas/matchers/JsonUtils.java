/*
 * Runs a Deserializer and turns every failure into a null result instead of an exception.
 */
package eu.pelravex.vas.matchers;

import java.lang.reflect.Type;

public final class JsonUtils {

    public static <T, Source> T fromJson(Deserializer<? super Source> converter, Class<T> what, Source json) {
        try {
            return converter.read(json, what);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T, Source> T fromJsonType(Deserializer<? super Source> converter, Type what, Source json) {
        try {
            return converter.readType(json, what);
        } catch (Exception e) {
            return null;
        }
    }
}
