/*
 * Immutable holder of a card's payment fields, any of which may be null. The second constructor
 * follows the Kotlin default-argument convention: a bit set in flags replaces the matching
 * argument with null before it delegates to the first.
 */
package app.text11;

public final class PaymentDetails {

    private final Boolean enabled;
    /**
     * The constructor stores the array reference and getSecret returns that same reference, so a
     * caller that changes the array changes this object's contents.
     */
    private final char[] secret;
    private final String hint;
    private final String detail;
    private final String label;
    private final Boolean verified;
    private final CardSettings config;

    public PaymentDetails(Boolean enabled, CardSettings config, String label, String detail, String hint, char[] secret, Boolean verified) {
        this.enabled = enabled;
        this.config = config;
        this.label = label;
        this.detail = detail;
        this.hint = hint;
        this.secret = secret;
        this.verified = verified;
    }

    /**
     * Example: flags 0x21 sets bits 1 and 0x20, so enabled and secret become null; flags 0 keeps
     * every argument, and bits above 64 have no effect.
     */
    public PaymentDetails(Boolean enabled, CardSettings config, String label, String detail, String hint, char[] secret, Boolean verified, int flags) {
        this((flags & 1) != 0 ? null : enabled,
                (flags & 2 ) != 0 ? null : config,
                (flags & 4 ) != 0 ? null : label,
                (flags & 0x8) != 0 ? null : detail,
                (flags & 0x10) != 0 ? null : hint,
                (flags & 0x20) != 0 ? null : secret,
                (flags & 64) != 0 ? null : verified);
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final Boolean getVerified() {
        return verified;
    }

    public final CardSettings getConfig() {
        return config;
    }

    public final String getHint() {
        return hint;
    }

    public final String getDetail() {
        return detail;
    }

    public final char[] getSecret() {
        return secret;
    }

    public final String getLabel() {
        return label;
    }
}
