package app.dorrerex;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Записывает значения в параметры, касающиеся количества.
 *
 */
public interface QuantityParamsSink {
	/**
	 * amountId and quantity are passed on as received; either may be null.
	 */
	public void writeQuantityParams(Map<String, Object> params, Long amountId, BigDecimal quantity);
}
