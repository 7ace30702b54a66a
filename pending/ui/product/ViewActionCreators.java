/*
 * Static factories for the view action creators used on product rows, mostly binding formatted
 * text to a TextView.
 */
package ui.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.collect.Converter;
import app.text10.TextBinders;
import app.text10.TextFormatters;
import app.view2.ActionFactory;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.money.HasMoneyAmount;
import eu.pelravex.vas.money.Joiner;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.money.SeparatedSuffixFormatter;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.PropertyViewActions;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Factory methods for product row ViewActionCreators.
 */
public final class ViewActionCreators
{
	/**
	 * Binds a label view whose text is the source's properties joined with a colon.
	 */
	public static ViewActionCreator<PropertySource, View> createDefault()
	{
		return PropertyViewActions.createLabelView(PropertyFunctions.joinWithColon());
	}

	/**
	 * Builds a SeparatedSuffixFormatter from the spaced separator, the currency's amount formatter
	 * and AmountExtractor, which reads getAmount. It then passes the formatted text through
	 * TextFormatters.crossedText().
	 */
	public static <P extends Labeled & HasAmount> ViewActionCreator<P, TextView> createCurrencyTextCreator(final Currency currency)
	{
		final Joiner joiner = MoneyFormats.spacedSeparator();
		final Converter<? super BigDecimal, ? extends CharSequence> formatter = MoneyFormats.amountFormatter(currency);
		return TextBinders.textView(Functions.wrap(
				new SeparatedSuffixFormatter<P>(formatter, joiner, AmountExtractor.INSTANCE))
				.andThen(TextFormatters.crossedText()));
	}

	/**
	 * Applies a StatusImageActionCreator to the child view found under StatusImageFiller.tagKey,
	 * so a click reports the item to listener.
	 */
	public static <P extends Selectable> ViewActionCreator<P, View> createImageCreator(final ValueConsumer<? super P> listener, final Context context)
	{
		return ActionFactory.forChildView(StatusImageFiller.tagKey, new StatusImageActionCreator<P>(listener, context));
	}

	/**
	 * With showStatus false, StatusNameMapper always yields null text.
	 */
	public static ViewActionCreator<StatusHolder, TextView> createStatusTextCreator(boolean showStatus)
	{
		return TextBinders.textView(new StatusNameMapper(showStatus));
	}

	/**
	 * Unlike createCurrencyTextCreator, this reads the amount through HasMoneyAmount and adds no
	 * crossedText step.
	 */
	public static <P extends HasMoneyAmount & Labeled> ViewActionCreator<P, TextView> createAmountTextCreator(Currency currency)
	{
		return TextBinders.textView(AmountFormatters.createCurrencyFormatter(currency));
	}

}
