package eu.pelravex.vas.common;

import app.collect.Converter;

/**
 * Extracts timestamp value from objects implementing <code>Timed</code>
 */
public class TimestampExtractor implements Converter<Timed, Long> {

	/**
	 * Holds no state, so this one shared instance serves all callers.
	 */
	public static final TimestampExtractor INSTANCE = new TimestampExtractor();

	@Override
	public Long convert(Timed t) {
		return t.getTimestamp();
	}
}
