/*
 * Builds converters that turn a money-amount item into text. createFormatter puts a number
 * formatter, a joiner and the shared money amount extractor into a SeparatedSuffixFormatter.
 * createCurrencyFormatter supplies the spaced separator and the currency's amount format to it.
 */
package ui.product;

import app.collect.Converter;
import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.money.HasMoneyAmount;
import eu.pelravex.vas.money.Joiner;
import eu.pelravex.vas.money.MoneyAmountExtractor;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.money.SeparatedSuffixFormatter;

import java.math.BigDecimal;
import java.util.Currency;

public final class AmountFormatters
{
	public static <P extends HasMoneyAmount & Labeled> Converter<? super P, ? extends CharSequence> createFormatter(final Joiner joiner,
			final Converter<? super BigDecimal, ? extends CharSequence> formatter)
	{

		return new SeparatedSuffixFormatter<P>(formatter, joiner, MoneyAmountExtractor.instance());
	}

	public static <P extends HasMoneyAmount & Labeled> Converter<? super P, ? extends CharSequence> createCurrencyFormatter(final Currency currency)
	{
		return createFormatter(MoneyFormats.spacedSeparator(), MoneyFormats.amountFormatter(currency));
	}

	/**
	 * Returns the plain currency amount formatter directly, so the item type needs no Labeled
	 * bound.
	 */
	public static <P extends HasMoneyAmount> Converter<? super P, ? extends CharSequence> createSimpleCurrencyFormatter(final Currency currency)
	{
		return MoneyFormats.currencyAmountFormatter(currency);
	}
}
