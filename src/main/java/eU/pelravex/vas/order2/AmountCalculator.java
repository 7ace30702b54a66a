/*
 * Turns an order product into an OrderDocument carrying the product, its order stage, a context
 * produced by quantityMapper and its payment order, then sets the document's quantity. convert
 * feeds the product's own quantity into computeAmount, and subclasses override computeAmount to
 * change that value.
 */
package eu.pelravex.vas.order2;

import app.collect.Converter;
import eu.pelravex.vas.context.LocationAwareContext;

import java.math.BigDecimal;

public class AmountCalculator<P extends OrderProductContract> implements Converter<P, OrderDocument> {
	private final Converter<? super P, ? extends LocationAwareContext> quantityMapper;

	public AmountCalculator(Converter<? super P, ? extends LocationAwareContext> quantityMapper) {
		this.quantityMapper = quantityMapper;
	}

	/**
	 * The returned calculator ignores the passed quantity and always sets null on the document, so
	 * convert never copies the product's quantity.
	 */
	static public <P extends OrderProductContract> AmountCalculator<P> create(Converter<? super P, ? extends LocationAwareContext> quantityMapper) {
		return new AmountCalculator<P>(quantityMapper) {
			@Override
			protected OrderDocument computeAmount(P amount, BigDecimal ignored) {
				return super.computeAmount(amount, null);
			}
		};
	}

	public OrderDocument convert(P product) {
		return computeAmount(product, product.getQuantity());
	}

	protected OrderDocument computeAmount(P product, BigDecimal amount) {
		// quantityMapper runs on every conversion, so it must accept any product that is passed to
		// convert.
		OrderDocument document = new OrderDocument(product, product.getOrderStage(), quantityMapper.convert(product), product.getPaymentOrder());
		document.setQuantity(amount);
		return document;
	}
}
