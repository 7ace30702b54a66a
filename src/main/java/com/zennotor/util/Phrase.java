package com.zennotor.util;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills {key} placeholders of a text pattern, e.g. "{0} at {1}" with 0 = "A" and 1 = "B" gives
 * "A at B". Keys are digits, lowercase letters and underscores; any other brace is literal text.
 */
public final class Phrase {
    private static final Pattern KEY = Pattern.compile("\\{([0-9a-z_]+)\\}");

    private final String pattern;
    private final Set<String> keys = new LinkedHashSet<>();
    private final Map<String, CharSequence> values = new LinkedHashMap<>();

    private Phrase(CharSequence pattern) {
        this.pattern = pattern.toString();
        Matcher matcher = KEY.matcher(this.pattern);
        while (matcher.find()) {
            keys.add(matcher.group(1));
        }
    }

    public static Phrase from(CharSequence pattern) {
        return new Phrase(pattern);
    }

    /** How many different keys the pattern holds. */
    public int getKeysSize() {
        return keys.size();
    }

    /** Sets the value of key when the pattern has that key; otherwise does nothing. */
    public Phrase putOptional(String key, CharSequence value) {
        if (keys.contains(key)) {
            values.put(key, value);
        }
        return this;
    }

    /** The pattern with every key replaced; throws IllegalArgumentException when a key has no value. */
    public CharSequence format() {
        Matcher matcher = KEY.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            CharSequence value = values.get(matcher.group(1));
            if (value == null) {
                throw new IllegalArgumentException("Missing value for key: " + matcher.group(1));
            }
            out.append(pattern, last, matcher.start()).append(value);
            last = matcher.end();
        }
        out.append(pattern, last, pattern.length());
        return out.toString();
    }

    @Override
    public String toString() {
        return pattern;
    }
}
