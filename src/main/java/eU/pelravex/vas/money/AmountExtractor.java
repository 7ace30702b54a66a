/*
 * Stateless converter that reads getValue3 from any HasAmount; MoneyFormats composes its shared
 * instance into amount formatters.
 */
package eu.pelravex.vas.money;

import app.collect.Converter;

import java.math.BigDecimal;

public class AmountExtractor implements Converter<HasAmount, BigDecimal> {
	private static final AmountExtractor INSTANCE = new AmountExtractor();

	public static Converter<HasAmount, BigDecimal> getInstance() {
		return INSTANCE;
	}

	@Override public BigDecimal convert(HasAmount source) {
		return source.getValue3();
	}
}
