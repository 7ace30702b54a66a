/*
 * Small text helpers: a float-to-sp conversion and an optional uppercase step.
 */
package eu.pelravex.vas.parking.zones_list;

import java.util.Locale;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextConversionsKt {
    /**
     * The conversion is done entirely by Compose's Float.sp (TextUnitKt.getSp).
     */
    public static final long toLongBits(float floatValue) {
        return TextUnitKt.getSp(floatValue);
    }

    public static final String toUpperIf(String str, boolean upperCase) {
        if (upperCase) {
            // Locale.ROOT keeps the result the same whatever the device locale is.
            return str.toUpperCase(Locale.ROOT);
        }
        return str;
    }
}
