package payment.wallet;

/**
 * Card event listener the wallet builder takes (withCardEventListener). No method is called on it
 * anywhere in the tree, and its implementer chip CardEventForwarder overrides none.
 */
public interface CardEventListener {
}
