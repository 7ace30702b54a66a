/*
 * Extends Strings with lookups of plural text chosen by a quantity.
 */
package eu.pelravex.vas.strings;

import android.content.res.Resources;

public interface PluralStrings extends Strings {
    String getQuantityString(int id, Resources res, int quantity, Object... args);
}
