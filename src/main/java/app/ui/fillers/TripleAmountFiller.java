package app.ui.fillers;

import android.graphics.Typeface;

import com.dorrebex.android.toolkit.view.BaseFiller;

import app.collect.Converter;

import eu.pelravex.vas.ui.text.LabeledTripleText;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Fills a three-text view with amounts only, with no left text.
 */
public class TripleAmountFiller<T> extends BaseFiller<T, LabeledTripleText> {
	private Converter<? super T, ? extends BigDecimal> amountProvider;
	private Converter<? super T, ? extends BigDecimal> secondAmountProvider;
	private Currency currency;

	public TripleAmountFiller(LabeledTripleText view, Currency currency, Converter<? super T, ? extends BigDecimal> amountProvider, Converter<? super T, ? extends BigDecimal> secondAmountProvider) {
		super(view);
		this.currency = currency;
		this.amountProvider = amountProvider;
		this.secondAmountProvider = secondAmountProvider;
	}

	@Override
	protected void fillView(LabeledTripleText view, T item) {
		// With rightLabelVisible set, a lone amount becomes a bold right label with no right text,
		// and a second amount still shows the first struck out.
		AmountFiller.fillDoubleTexts(null, amountProvider.convert(item), secondAmountProvider.convert(item), currency, view, true);
		// Applied after the shared layout, so the right text is always bold here.
		view.setRightTextStyle(Typeface.BOLD);
	}
}
