/*
 * Shows a description with a gross price and, when a discounted price is set, crosses out the
 * gross price and shows the discount beside it. Each price setter re-renders through updatePrices.
 * Prices are formatted with toString until setCurrency installs a currency formatter.
 */
package eu.pelravex.vas.order;

import android.content.Context;
import android.util.AttributeSet;

import app.collect.Converter;

import app.text10.TextFormatters;

import eu.pelravex.vas.functional.ToStringFunction;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.ui.text.LabeledDoubleText;

import java.math.BigDecimal;
import java.util.Currency;

public class TotalPriceView extends LabeledDoubleText
{
	private BigDecimal grossPrice;
	private BigDecimal discountedPrice;
	private Converter<? super BigDecimal, String> currencyFormatter = ToStringFunction.INSTANCE;

	public TotalPriceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void updatePrices()
	{
		// grossPrice can still be null here if only the discounted price has been set, and it is
		// passed to the formatter as it is.
		CharSequence price = currencyFormatter.convert(grossPrice);
		CharSequence discount = null;
		if (discountedPrice != null)
		{
			// With a discount, the gross price label is crossed out in normal weight and the
			// discount text is bold. Without one, the gross price label is bold and the right text
			// is cleared to null.
			price = TextFormatters.crossedText().convert(price);
			setRightLabelStyle(android.graphics.Typeface.NORMAL);
			discount = currencyFormatter.convert(discountedPrice);
			setRightTextStyle(android.graphics.Typeface.BOLD);
		}
		else
		{
			setRightLabelStyle(android.graphics.Typeface.BOLD);
		}
		setRightLabel(price);
		setRightText(discount);
	}

	public void setCurrency(Currency currency)
	{
		// The new formatter takes effect only at the next price update, so prices already shown
		// keep their old format.
		this.currencyFormatter = MoneyFormats.amountFormatter(currency);
	}

	public void setDescription(String description)
	{
		setLeftText(description);
	}

	public void setDiscountedPrice(BigDecimal discountedPrice)
	{
		this.discountedPrice = discountedPrice;
		updatePrices();
	}

	public void setGrossPrice(BigDecimal price)
	{
		this.grossPrice = price;
		updatePrices();
	}

}
