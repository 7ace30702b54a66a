/*
 * Callback that receives a new amount whenever a computed amount changes.
 */
package app.dorrerex;

import java.math.BigDecimal;

public interface AmountListener{

	public void onAmountChanged(BigDecimal amount);
}
