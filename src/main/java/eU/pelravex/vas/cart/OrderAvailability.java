/*
 * Single-method interface that reports whether an order can be placed; CartState implements it
 * from its orderEnabled field.
 */
package eu.pelravex.vas.cart;

public interface OrderAvailability {

	boolean isOrderEnabled();

}
