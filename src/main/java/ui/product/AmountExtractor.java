/*
 * Converter that returns a HasAmount's amount; INSTANCE is shared by currency text creators.
 */
package ui.product;

import app.collect.Converter;

import java.math.BigDecimal;

public class AmountExtractor
		implements Converter<HasAmount, BigDecimal>
{
	public static final AmountExtractor INSTANCE = new AmountExtractor();

	@Override
	public BigDecimal convert(HasAmount source)
	{
		return source.getAmount();
	}

}
