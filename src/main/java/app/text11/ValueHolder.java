/*
 * Wraps one immutable reference of any type, set by the constructor and annotated with a
 * FieldLabel; null is accepted.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ValueHolder {
    @FieldLabel("\uffad\ufff1\uffa8\uffcc\ufffc\uffe4\uffc0\ufffe\uffd2\uffee\uffe0\ufffe\ufff7\uffd0\uffc6\uffd3\ufff4\uffe9\ufff5\uffca\uffe4\ufff2\ufffc\uffef\uffc9\uffc6\uffba")
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
