package app.ui.fillers;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

import unnamed.SummaryVisibility;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Amount filler that shows the right texts only for items the predicate accepts.
 */
public class ConditionalAmountFiller<T> extends AmountFiller<T> {
	private EventFilter<? super T> visibilityPredicate;

	/**
	 * The predicate sits between the style and label converters, unlike the base constructor's
	 * order.
	 */
	public ConditionalAmountFiller(LabeledDoubleText view, Currency currency, Converter<? super T, ? extends SummaryVisibility> styleProvider, EventFilter<? super T> visibilityPredicate, Converter<? super T, ? extends String> labelProvider, Converter<? super T, ? extends BigDecimal> amountProvider, Converter<? super T, ? extends BigDecimal> secondAmountProvider) {
		super(view, currency, styleProvider, labelProvider, amountProvider, secondAmountProvider);
		this.visibilityPredicate = visibilityPredicate;
	}

	@Override
	protected boolean isRightTextsVisible(T item) {
		return visibilityPredicate.accepts(item);
	}
}
