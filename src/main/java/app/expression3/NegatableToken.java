/*
 * Immutable pair of a Token and a flag telling whether that token is negated.
 */
package app.expression3;

public class NegatableToken {
    private boolean negated;
    private Token token;

    public NegatableToken(boolean negated, Token token) {
        this.token = token;
        this.negated = negated;
    }

    public Token getToken() {
        return token;
    }

    public boolean isNegated() {
        return negated;
    }
}
