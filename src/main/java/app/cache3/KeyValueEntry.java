package app.cache3;

import app.ui.annotation.FieldLabel;

/**
 * Immutable holder: the constructor stores each argument as given, with no null checks.
 */
public final class KeyValueEntry {
    @FieldLabel("\uffb9\ufff1\uffb4\uffc1\uffdc\ufff2")
    private final String key;

    @FieldLabel("\uffaa\uffff\uffb2\uffcb")
    private final Object value;

    @FieldLabel("\uffaa\uffff\uffb2\uffcb\uffdc\ufff2")
    private final String label;

    /**
     * Any of the three values may be null; nothing here rejects it.
     */
    public KeyValueEntry(String key, Object value, String label) {
        this.key = key;
        this.value = value;
        this.label = label;
    }

    public final Object getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    public final String getKey() {
        return key;
    }
}
