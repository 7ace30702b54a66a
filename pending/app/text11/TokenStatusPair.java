/*
 * Pairs a token reference with a PaymentDetails status; both are set once by the constructor, kept
 * in final fields and returned as given, with no null check.
 */
package app.text11;

public final class TokenStatusPair {
    private final String token;
    private final PaymentDetails status;

    public TokenStatusPair(String tokenUniqueReference, PaymentDetails paymentCardStatus) {
        this.token = tokenUniqueReference;
        this.status = paymentCardStatus;
    }

    public final String getToken() {
        return token;
    }

    public final PaymentDetails getStatus() {
        return status;
    }
}
