package app.ui.fillers;

import app.collect.Converter;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

import unnamed.SummaryVisibility;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Amount filler whose right texts are always hidden, so only the label and overall visibility
 * show.
 */
public class HiddenAmountFiller<T> extends AmountFiller<T> {
	public HiddenAmountFiller(LabeledDoubleText view, Currency currency, Converter<? super T, ? extends SummaryVisibility> styleProvider, Converter<? super T, ? extends String> labelProvider, Converter<? super T, ? extends BigDecimal> amountProvider, Converter<? super T, ? extends BigDecimal> secondAmountProvider) {
		super(view, currency, styleProvider, labelProvider, amountProvider, secondAmountProvider);
	}

	@Override
	protected boolean isRightTextsVisible(T item) {
		// The amounts are still formatted and set, just not shown.
		return false;
	}
}
