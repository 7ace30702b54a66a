/*
 * Factory of money formatters built as Converter chains. Amount formatters take a default-locale
 * NumberFormat tuned to a currency's fraction digits and wrap it in PlainFormatter. Per-object
 * formatters look up each object's currency code with Currency.getInstance and build a formatter
 * for that currency. Labeled values get a currency symbol joined to their label.
 */
package eu.pelravex.vas.money;

import app.collect.Converter;
import app.comparators.Equalities;

import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.StringUtils2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MoneyFormats {
	/**
	 * Matches the currency sign placeholder of DecimalFormat patterns, taken literally.
	 */
	private final static Pattern SYMBOL_PATTERN = Pattern.compile("\u00a4", Pattern.LITERAL);

	public static <T extends Labeled> Converter<T, CharSequence> currencySymbolFormatter(Currency currency) {
		final Converter<? super T, String> formatter = Functions.constant(currency.getSymbol());
		return new SeparatedSuffixFormatter<>(Separator.SEPARATOR, formatter);
	}

	public static Joiner spacedSeparator() {
		return Separator.SPACED_SEPARATOR;
	}

	private static String currencyCodeOf(HasCurrency obj) {
		return obj.getCurrencyCode();
	}

	public static <T extends HasAmount & HasCurrency> Converter<T, String> currencyCodeFormatter() {
		return formatCurrencyWith(MoneyFormats::currencyAmountFormatter);
	}

	public static <T extends HasCurrency, Str extends CharSequence> Converter<T, Str> formatCurrencyWith(final Converter<? super Currency, ? extends Converter<? super T, ? extends Str>> coder) {
		// Chains the code lookup, Currency.getInstance and the coder, so each object is formatted
		// by a formatter built for its own currency. Combinators.compose also receives a default
		// equality for the codes.
		return Combinators.compose(MoneyFormats::currencyCodeOf, Functions.compose(Currency::getInstance, coder), Equalities.defaultEquality());
	}

	public static Converter<BigDecimal, String> amountFormatter(Currency currency) {
		return new PlainFormatter(createCurrencyFormat(currency));
	}

	public static Converter<BigDecimal, String> defaultNumberFormatter() {
		NumberFormat nf = NumberFormat.getCurrencyInstance();

		// A format that is not a DecimalFormat is used as is, with its symbol included.
		if (nf instanceof DecimalFormat) {
			DecimalFormat deformat = (DecimalFormat) nf;

			String pattern = deformat.toPattern();

			Matcher symbolMatcher = SYMBOL_PATTERN.matcher(pattern);

			// Strips every currency sign from the locale's currency pattern and trims the result,
			// so amounts keep currency-style grouping and decimals without a symbol; for example,
			// ¤#,##0.00 becomes #,##0.00.
			pattern = symbolMatcher.replaceAll(Matcher.quoteReplacement(""));
			pattern = StringUtils2.trim(pattern);

			nf = new DecimalFormat(pattern);
		}

		return new PlainFormatter(nf);
	}


	public static <T extends HasCurrency> Converter<T, String> amountFormatterOf(final Converter<? super T, BigDecimal> amountGetter) {
		return formatCurrencyWith(new CurrencyAwareFormatter<>(amountGetter));
	}

	public static Converter<HasAmount, String> currencyAmountFormatter(Currency currency) {
		return Functions.compose(AmountExtractor.getInstance(), amountFormatter(currency));
	}

	public static Converter<HasAmount, String> amountFormatterDefault() {
		return Functions.compose(AmountExtractor.getInstance(), defaultNumberFormatter());
	}

	static NumberFormat createCurrencyFormat(Currency currency) {
		NumberFormat result = NumberFormat.getCurrencyInstance();
		result.setCurrency(currency);
		// Caps the fraction digits at the currency's default, for example 2 for EUR and 0 for JPY.
		result.setMaximumFractionDigits(currency.getDefaultFractionDigits());
		return result;
	}

	static NumberFormat createIntegerCurrencyFormat(Currency currency) {
		NumberFormat result = createCurrencyFormat(currency);
		// Lowering the maximum to 0 also lowers the minimum, so 10.00 prints with no decimals at
		// all.
		result.setMaximumFractionDigits(0);
		return result;
	}
}
