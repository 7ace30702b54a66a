package app.ui.fillers;

import com.dorrebex.android.toolkit.view.BaseFiller;

import app.android.resource.MessageIds;
import app.android.resource.PluralIds;
import app.collect.Converter;

import eu.pelravex.vas.strings.StringsProvider;
import eu.pelravex.vas.ui.text.LabeledDoubleText;
import eu.pelravex.vas.util.ResourceUtils;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Fills a two-text view with a pluralized count as the left text, a localized count label above
 * it, and the amounts laid out as in AmountFiller's default path.
 */
public class CountAmountFiller<T> extends BaseFiller<T, LabeledDoubleText> {
	private Converter<? super T, ? extends Integer> countProvider;
	private Converter<? super T, ? extends BigDecimal> amountProvider;
	private Converter<? super T, ? extends BigDecimal> secondAmountProvider;
	private StringsProvider numberFormatter;
	private Currency currency;

	public CountAmountFiller(LabeledDoubleText view, StringsProvider numberFormatter, Currency currency, Converter<? super T, ? extends Integer> countProvider, Converter<? super T, ? extends BigDecimal> amountProvider, Converter<? super T, ? extends BigDecimal> secondAmountProvider) {
		super(view);
		this.numberFormatter = numberFormatter;
		this.currency = currency;
		this.countProvider = countProvider;
		this.amountProvider = amountProvider;
		this.secondAmountProvider = secondAmountProvider;
	}

	@Override
	protected void fillView(LabeledDoubleText view, T item) {
		// The Integer is unboxed, so the count converter must not return null.
		int count = countProvider.convert(item);
		BigDecimal amount = amountProvider.convert(item);
		BigDecimal secondAmount = secondAmountProvider.convert(item);

		// The count is passed twice: once to choose the plural form and once as the format
		// argument, so 3 picks the form for 3 and inserts "3".
		String labelText = numberFormatter.strings().getQuantityString(PluralIds.COUNT_FORMAT, view.getResources(), count, count);
		view.setLeftLabel(ResourceUtils.getLocalizedString(MessageIds.COUNT_LABEL, numberFormatter, view.getResources()));
		// The default path shows the right label only when a second amount exists.
		AmountFiller.fillDoubleTextsDefault(labelText, amount, secondAmount, currency, view);
	}
}
