/*
 * Stateless Converter that maps a QuantityHolder to its QuantityConfig, so one shared INSTANCE can
 * serve every caller.
 */
package eu.pelravex.vas.amount2;

import app.collect.Converter;

public class QuantityConverter implements Converter<QuantityHolder, QuantityConfig> {

  public static final QuantityConverter INSTANCE = new QuantityConverter();

  @Override
  public QuantityConfig convert(QuantityHolder v) {
    return v.getConfig();
  }
}
