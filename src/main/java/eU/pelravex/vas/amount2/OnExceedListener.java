/*
 * Callback that receives the current Quantity together with the minimum and maximum bounds as
 * BigDecimals.
 */
package eu.pelravex.vas.amount2;

import java.math.BigDecimal;

public interface OnExceedListener {

  void onExceed(Quantity currentValue, BigDecimal minValue, BigDecimal maxValue);
}
