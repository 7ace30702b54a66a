/*
 * Formats amounts in a fixed currency, either as the bare currency text or wrapped in the
 * amount_message text.
 */
package eu.pelravex.vas.standalone.parking;

import app.collect.Converter;
import app.res.StringIds2;

import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.money.MoneyFormats;

import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;
import java.util.Currency;

public final class AmountFormatter {
	private final Function2<? super Integer, ? super Object[], String> messageFormatter;
	private final Converter<HasAmount, String> currencyFormatter;

	public AmountFormatter(Currency currency, Function2<? super Integer, ? super Object[], String> messageFormatter) {
		this.messageFormatter = messageFormatter;
		this.currencyFormatter = MoneyFormats.currencyAmountFormatter(currency);
	}

	public final String format(BigDecimal amount, boolean textual) {
		String currencyAmountText = currencyFormatter.convert(() -> amount);
		// compareTo ignores scale, so 0.00 counts as zero. With textual set, 2.50 gets the message
		// wrapper while 0.00 stays bare; & evaluates both operands.
		if (amount.compareTo(BigDecimal.ZERO) != 0 & textual) {
			return messageFormatter.invoke(StringIds2.amount_message, new Object[]{currencyAmountText});
		}
		return currencyAmountText;
	}
}
