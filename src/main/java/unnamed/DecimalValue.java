package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A decimal number of the protocol; the server writes it with a dot or a comma as the separator.
 */
public class DecimalValue implements Serializable {

	private final BigDecimal value;

	public DecimalValue(BigDecimal value) {
		this.value = value;
	}

	public static DecimalValue parse(String text) {
		if (text == null || text.trim().isEmpty()) {
			return new DecimalValue(null);
		}
		return new DecimalValue(new BigDecimal(text.trim().replace(',', '.').replace(" ", "")));
	}

	public BigDecimal getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value == null ? "" : value.toPlainString();
	}
}
