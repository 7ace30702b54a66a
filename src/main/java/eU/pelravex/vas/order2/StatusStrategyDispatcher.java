/*
 * ProductConsumer that looks up the consumer registered for the product's OrderStage and hands it
 * the product. It falls back to the constructor's default consumer when none is registered.
 */
package eu.pelravex.vas.order2;

import app.collect.StrategyRegistry;

public class StatusStrategyDispatcher<P extends HasOrderStage> extends StrategyRegistry<OrderStage, ProductConsumer<? super P>>
		implements ProductConsumer<P> {

	public StatusStrategyDispatcher(ProductConsumer<? super P> defaultValue) {
		super(defaultValue);
	}

	@Override
	public void accept(P product) {
		getStrategyOrDefault(product.getOrderStage()).accept(product);
	}

}
