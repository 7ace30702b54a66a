/*
 * Declares string lookup by resource id, localization of free text, and formatting with
 * StringReplacement arguments, including plural formatting by quantity and quantity-typed
 * formatting whose type can be queried per resource.
 */
package app.resources5;

import com.calnono.one.strings.StringReplacement;
import com.calnono.one.strings.type.QuantityStringType;

public interface LocalizedStrings {

    CharSequence getString(int resourceId);

    @Deprecated
    CharSequence localize(CharSequence text);

    CharSequence localizeText(CharSequence text);

    CharSequence formatString(int resourceId, StringReplacement... replacements);

    CharSequence formatPluralString(int idResource, int quantity, StringReplacement... replacements);

    CharSequence formatQuantityString(int id_resource, QuantityStringType quantityStringType, StringReplacement... replacements);

    QuantityStringType getQuantityStringType(int id_resource);
}
