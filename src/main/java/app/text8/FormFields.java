/*
 * Holds six form values that are set once in the constructor and exposed through getters; the two
 * char arrays are kept as passed, not copied, so changes to them by any holder show through the
 * getters.
 */
package app.text8;

public final class FormFields {
    private final char[] primaryChars;
    private final String label;
    private final String title;
    private final String description;
    private final char[] secondaryChars;
    private final boolean enabled;

    /**
     * Values are stored one name over: hint is returned by getLabel(), label by getTitle(), and
     * title by getDescription(), so callers must pass arguments in that order to get the intended
     * getter results.
     */
    public FormFields(char[] primaryChars, String hint, String label, String title, char[] secondaryChars, boolean enabled) {
        this.primaryChars = primaryChars;
        this.label = hint;
        this.title = label;
        this.description = title;
        this.secondaryChars = secondaryChars;
        this.enabled = enabled;
    }

    public final char[] getPrimaryChars() {
        return this.primaryChars;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getDescription() {
        return this.description;
    }

    public final char[] getSecondaryChars() {
        return this.secondaryChars;
    }

    public final String getTitle() {
        return this.title;
    }
}
