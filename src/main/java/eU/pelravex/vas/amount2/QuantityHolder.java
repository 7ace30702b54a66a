/*
 * Exposes a QuantityConfig, and QuantityConverter calls getConfig to turn holders into configs.
 */
package eu.pelravex.vas.amount2;

public interface QuantityHolder {

  public QuantityConfig getConfig();
}
