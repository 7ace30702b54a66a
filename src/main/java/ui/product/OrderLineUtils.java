/*
 * Static helpers for order lines. They build quantity bounds, read currency and price settings
 * from ContextData, and format a quantity-times-cost line.
 */
package ui.product;

import app.collect.Converter;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.QuantityStateHolder;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;

import java.math.BigDecimal;
import java.util.Currency;

public final class OrderLineUtils
{
	public static QuantityState createSummary(final ProductUnit order, final ProductStatus constraints)
	{
		// The minimum and step come from the unit, but the maximum comes from the product status.
		return new QuantityState(order.getMinQuantity(), constraints.getMaxQuantity(), order.getInterval(), order);
	}

	public static String getCurrencyCode(final ContextData data)
	{
		return data.getSettings().getName();
	}

	public static String formatLine(final String currencyCode, final BigDecimal amount, final Converter<? super BigDecimal, ? extends String> converter, final BigDecimal cost)
	{
		return formatQuantityLine(currencyCode, amount, converter.convert(cost));
	}

	public static String formatQuantityLine(final String currencyCode, final BigDecimal amount, final String cost)
	{
		// stripTrailingZeros and toPlainString drop scale without scientific notation. For
		// example, 2.500, "EUR" and "3.00" give "2.5 EUR x 3.00", and 10 gives "10" rather than
		// "1E+1".
		return amount.stripTrailingZeros().toPlainString() + " " + currencyCode + " x " + cost;
	}

	public static void applyRate(ContextData data, Iterable<? extends QuantityStateHolder> orders)
	{
		// A null setting leaves every holder unchanged; otherwise each holder gets the same
		// maximum.
		final BigDecimal r = data.getSettings().getMaxProductsCount();
		if (r != null)
		{
			for (final QuantityStateHolder holder : orders)
			{
				holder.getConfig().setMaximum(r);
			}
		}
	}
	public static boolean isEqualAmount(QuantityConfig config)
	{
		// compareTo ignores scale, so a minimum of 1.0 and a maximum of 1.00 count as equal.
		return config.getMinimum().compareTo(config.getMaximum()) == 0;
	}

	public static Currency getCurrency(ContextData dataSource)
	{
		// Currency.getInstance throws IllegalArgumentException when the settings name is not an
		// ISO 4217 code.
		return Currency.getInstance(getCurrencyCode(dataSource));
	}

	public static boolean isNetPrice(ContextData data)
	{
		return data.getSettings().isShowPricesNet();
	}
}
