package text;

/**
 * Null-safe text helpers the marketplace calls under this name (declared nowhere in the tree;
 * written from the callers). Empty means no characters; blank means no characters but spaces.
 */
public final class EditableTexts {

    private EditableTexts() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** Something besides spaces to show. */
    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    /** Same characters; null equals only null. */
    public static boolean areEqual(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().contentEquals(b);
    }

    /** The value's text, or "" for null. */
    public static String asString(Object value) {
        return value != null ? value.toString() : "";
    }

    public static String orEmpty(CharSequence text) {
        return text != null ? text.toString() : "";
    }

    /** The text, or null when there is none (null or empty). */
    public static String toStringOrNull(CharSequence text) {
        return isNotEmpty(text) ? text.toString() : null;
    }
}
