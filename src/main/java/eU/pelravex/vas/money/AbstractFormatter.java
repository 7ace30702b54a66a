package eu.pelravex.vas.money;

import app.collect.Converter;

import java.math.BigDecimal;
import java.text.NumberFormat;

public abstract class AbstractFormatter<To> implements Converter<BigDecimal, To> {
	private final NumberFormat format;

	protected AbstractFormatter(NumberFormat format) {
		this.format = format;
	}

	/**
	 * Turns the formatted text into the result
	 *
	 * @param formatted formatted value
	 * @return value to display
	 */
	protected abstract To convertFormatted(String formatted);

	/**
	 * A null value returns null without calling convertFormatted. The shared NumberFormat is
	 * unsynchronized, so one instance serves one thread at a time.
	 */
	@Override
	public To convert(BigDecimal value) {
		if (value == null) {
			return null;
		}
		return convertFormatted(format.format(value));
	}
}
