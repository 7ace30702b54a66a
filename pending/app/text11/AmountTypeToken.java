/*
 * Captures ErrorReport as a Gson TypeToken so its generic type can be passed to deserialization.
 */
package app.text11;

import com.google.gson.reflect.TypeToken;

public final class AmountTypeToken extends TypeToken<ErrorReport> {

    AmountTypeToken() {
    }
}
