/*
 * Narrows QuantityHolder so that getConfig returns the concrete QuantityState, which exposes
 * setMaximum.
 */
package eu.pelravex.vas.amount2;

public interface QuantityStateHolder extends QuantityHolder {

  public QuantityState getConfig();
}
