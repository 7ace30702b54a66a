/*
 * Stateless converter that returns the OrderStage reported by a HasOrderStage value; a null value
 * throws.
 */
package eu.pelravex.vas.order2;

import app.collect.Converter;

public class OrderStageMapper implements Converter<HasOrderStage, OrderStage> {

    public static final OrderStageMapper INSTANCE = new OrderStageMapper();

    @Override
    public OrderStage convert(HasOrderStage value) {
        return value.getOrderStage();
    }

}
