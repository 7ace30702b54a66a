/*
 * Prepends a fixed prefix to each value; the prefix is converted to a String once at construction
 * and the value on each call, both through EditableTexts.asString.
 */
package app.text10;

import app.collect.Converter;
import text.EditableTexts;

public class PrefixedStringConverter implements Converter<CharSequence, String> {
    private String prefix;

    public PrefixedStringConverter(CharSequence prefix) {
        this.prefix = EditableTexts.asString(prefix);
    }

    @Override
    public String convert(CharSequence value) {
        return prefix + EditableTexts.asString(value);
    }
}
