/*
 * Turns a product source that exposes a name, id, quantity config, flags, order stage, amount,
 * parameters and linked id into an OrderProduct. convert copies the quantity config into a
 * QuantitySpec and two flags plus the order stage into OrderSettings. It asks the injected
 * location converter for the product's context and the subclass for its QuantityAppearance, then
 * passes all of these to the OrderProduct constructor.
 */
package eu.pelravex.vas.purchase;

import app.collect.Converter;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.money.Amount;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.matchers.Identifiable2;

import quantity.QuantityAppearance;
import quantity.QuantitySpec;

public abstract class ProductConverter<From extends Named & Identifiable2 & QuantityHolder & HasFlags & HasOrderStage & HasAmount & Parametrized & HasLinkedId>
	implements Converter<From, OrderProduct> {

	/**
	 * Derives the LocationAwareContext for each source; called once per convert, with the same
	 * source object.
	 */
	private final Converter<? super From, ? extends LocationAwareContext> locationConverter;

	protected ProductConverter(Converter<? super From, ? extends LocationAwareContext> locationConverter) {
		this.locationConverter = locationConverter;
	}

	@Override
	public OrderProduct convert(From source) {
		QuantityConfig quantity = source.getConfig();
		Flags flags = source.getFlags();
		// Label, unit name, step and minimum are copied in this order into the QuantitySpec; the
		// config and its unit must be non-null.
		QuantitySpec quantitySpec = new QuantitySpec(quantity.getLabel3(), quantity.getUnit().getName(), quantity.getStep(), quantity.getMinimum());
		QuantityAppearance appearance = createAppearance(source);

		// Only the parametrized and varianted flags reach the order settings, alongside the
		// source's order stage.
		OrderSettings orderSettings = new OrderSettings(source.getOrderStage(), flags.isParametrized(), flags.isVarianted());
		// Argument order must match the OrderProduct constructor; the Amount is built from the
		// source's value with null as its second argument.
		return new OrderProduct(//
				locationConverter.convert(source), //
				source.getId(), //
				source.getName(), //
				quantitySpec, //
				appearance, //
				orderSettings, //
				new Amount(source.getValue3(), null), //
				source.getParameters(), //
				source.getLinkedId());
	}

	/**
	 * Subclass hook that supplies the display appearance for each source; called before the
	 * location converter within convert.
	 */
	protected abstract QuantityAppearance createAppearance(From source);
}
