package app.ui.fillers;

import android.graphics.Typeface;

import com.dorrebex.android.toolkit.view.BaseFiller;

import app.collect.Converter;
import app.text10.TextFormatters;

import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.ui.text.LabeledDoubleText;
import eu.pelravex.vas.util.ViewUtils;

import unnamed.SummaryVisibility;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Fills a labeled two-text view with a label and money amounts for one item. fillView pulls the
 * label, amount, optional second amount and style from converters. It lays out the texts through
 * fillDoubleTexts, lets the subclass decide whether the right texts show, and hides the whole view
 * when the style says it is not shown on the summary. The static helpers are also called by other
 * fillers.
 */
abstract class AmountFiller<T> extends BaseFiller<T, LabeledDoubleText> {
	private Converter<? super T, ? extends String> labelProvider;
	private Converter<? super T, ? extends BigDecimal> amountProvider;
	private Converter<? super T, ? extends BigDecimal> secondAmountProvider;
	private Converter<? super T, ? extends SummaryVisibility> styleProvider;
	private Currency currency;

	protected AmountFiller(LabeledDoubleText view, Currency currency, Converter<? super T, ? extends SummaryVisibility> styleProvider, Converter<? super T, ? extends String> labelProvider, Converter<? super T, ? extends BigDecimal> amountProvider, Converter<? super T, ? extends BigDecimal> secondAmountProvider) {
		super(view);
		this.currency = currency;
		this.styleProvider = styleProvider;
		this.labelProvider = labelProvider;
		this.amountProvider = amountProvider;
		this.secondAmountProvider = secondAmountProvider;
	}

	/**
	 * Gives no right label unless a second amount exists.
	 */
	static void fillDoubleTextsDefault(String label, BigDecimal amount, BigDecimal secondAmount, Currency currency, LabeledDoubleText view) {
		fillDoubleTexts(label, amount, secondAmount, currency, view, false);
	}

	/**
	 * There are three cases. With a second amount, the right label is the struck-out first amount
	 * and the right text is the second. With no second amount and rightLabelVisible set, the first
	 * amount is a bold right label and there is no right text. Otherwise the first amount is the
	 * right text and there is no right label. For example, amounts 10 and 8 show 10 struck out
	 * beside 8.
	 */
	static void fillDoubleTexts(String label, BigDecimal amount, BigDecimal secondAmount, Currency currency, LabeledDoubleText view, boolean rightLabelVisible) {
		Converter<BigDecimal, String> amountFormatter = MoneyFormats.amountFormatter(currency);

		view.setLeftText(label);
		CharSequence rightLabelText = amountFormatter.convert(amount);
		CharSequence rightText = null;
		if (secondAmount != null) {
			// the first amount is shown crossed out next to the second one
			rightText = amountFormatter.convert(secondAmount);
			rightLabelText = TextFormatters.<CharSequence>crossedText().convert(rightLabelText);
			view.setRightLabelStyle(Typeface.NORMAL);
		} else if (rightLabelVisible) {
			view.setRightLabelStyle(Typeface.BOLD);
			view.getRightLabelView().setAllCaps(false);
		} else {
			rightText = rightLabelText;
			rightLabelText = null;
		}
		view.setRightLabel(rightLabelText);
		view.setRightText(rightText);
	}

	@Override
	protected void fillView(LabeledDoubleText view, T item) {
		fillDoubleTextsDefault(labelProvider.convert(item), amountProvider.convert(item), secondAmountProvider.convert(item), currency, view);
		// Set after the texts are filled, so the subclass's choice decides what finally shows.
		view.setRightTextsVisibility(isRightTextsVisible(item));
		// The style converter must return a non-null value for every item.
		ViewUtils.setVisibleOrGone(view, styleProvider.convert(item).isShowOnSummary());
	}

	protected abstract boolean isRightTextsVisible(T item);
}
