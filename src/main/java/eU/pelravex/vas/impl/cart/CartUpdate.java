package eu.pelravex.vas.impl.cart;

/**
 * Empty interface: the cart subscribers only name it as the type their observer registry carries; nothing calls a member.
 */
public interface CartUpdate {
}
