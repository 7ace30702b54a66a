/*
 * Two values naming a transaction's direction: Buy or Sell.
 */
package eu.pelravex.mobilebanking.io.post.rapidfx;

public enum FxTransactionDirectionEnum {
    Buy, Sell
}
