package eu.pelravex.mobilebanking.io.post.rapidfx;

/**
 * Additional settings options.
 */
public enum ForexRapidSettingsEnum {
    NoOptions, // no additional settings
    /**
     * Renaming a constant changes its name() and breaks valueOf() lookups of the old name.
     */
    CurrentBalance,
    DWT,
    Credit
}
