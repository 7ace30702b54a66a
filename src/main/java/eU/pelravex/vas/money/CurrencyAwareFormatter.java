/*
 * Given a currency, returns a formatter for objects whose amount is read by amountGetter. Whole
 * amounts use a currency format with no fraction digits, and other amounts use the currency's
 * default fraction digits.
 */
package eu.pelravex.vas.money;

import app.collect.Converter;

import eu.pelravex.vas.util.NumberUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

class CurrencyAwareFormatter<T extends HasCurrency> implements Converter<Currency, Converter<? super T, ? extends String>> {
	private final Converter<? super T, BigDecimal> amountGetter;

	public CurrencyAwareFormatter(Converter<? super T, BigDecimal> amountGetter) {
		this.amountGetter = amountGetter;
	}

	@Override public Converter<? super T, ? extends String> convert(final Currency currency) {
		// Slot 1 holds the whole-number format and slot 0 the fractional one. Each is created on
		// first need and kept only for this returned converter.
		final NumberFormat[] formatCache = new NumberFormat[2];

		return new Converter<T, String>() {
			@Override public String convert(T source) {
				final BigDecimal sourceAmount = amountGetter.convert(source);
				if (sourceAmount == null) {
					return null;
				} else if (NumberUtils.isIntegral(sourceAmount)) {
					if (formatCache[1] == null) {
						formatCache[1] = MoneyFormats.createIntegerCurrencyFormat(currency);
					}
					return formatCache[1].format(sourceAmount);
				} else {
					if (formatCache[0] == null) {
						formatCache[0] = MoneyFormats.createCurrencyFormat(currency);
					}
					return formatCache[0].format(sourceAmount);
				}
			}
		};
	}
}
