package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount2.QuantityEditor;

/**
 * Order item whose quantity can also be edited.
 */
public interface QuantifiableOrderItem extends OrderItem, QuantityEditor {

}
