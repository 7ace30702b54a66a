/*
 * Carries a token's name, value and type as three private strings, each tagged with a FieldLabel
 * annotation and exposed only through getters. The shown code never assigns these fields, so they
 * stay null unless code outside this class sets them.
 */
package app.text8;

import app.ui.annotation.FieldLabel;

public final class TokenHolder {
    @FieldLabel("\uffa3\ufff1\uffa4\uffc3\ufff9\ufff3\uffe6\uffc9\uffce\uffed\uffe9\uffef\uffd0\uffdd")
    private String tokenName;
    @FieldLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufff6\uffd4\ufffd\uffe9")
    private String tokenValue;
    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffda\uffed\uffef\ufff8")
    private String tokenType;

    public final String getTokenValue() {
        return this.tokenValue;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final String getTokenName() {
        return this.tokenName;
    }
}
