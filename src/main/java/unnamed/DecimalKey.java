package unnamed;

import java.math.BigDecimal;

/**
 * A number field of a TransferPost, written in plain decimal form (1234.5, never 1.2345E3).
 */
public class DecimalKey implements ValueSerializer<Double> {

	private final int index;

	public DecimalKey(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String serialize(Double value) {
		return value == null ? null : new ValueEncoder().encode(BigDecimal.valueOf(value));
	}
}
