package order;

import app.collect.Converter;

/**
 * Supplies a converter that reads a HasNumber's numeric id as a boxed Long.
 */
public final class GetterFactory {

    public static Converter<HasNumber, Long> idGetter() {
        return HasNumber::getNumericId;
    }
}
