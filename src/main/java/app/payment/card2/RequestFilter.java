package app.payment.card2;

/**
 * Filter that a key store may be given for its requests (CryptoStore.withRequestFilter). No member
 * is read anywhere in the tree.
 */
public interface RequestFilter {
}
