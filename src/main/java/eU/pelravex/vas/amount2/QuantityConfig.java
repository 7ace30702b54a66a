/*
 * Describes a quantity range as a minimum, a maximum and a step, and adds a unit and label through
 * UnitHolder.
 */
package eu.pelravex.vas.amount2;

import java.math.BigDecimal;

public interface QuantityConfig extends UnitHolder {

  public BigDecimal getMinimum();

  public BigDecimal getMaximum();

  public BigDecimal getStep();
}
