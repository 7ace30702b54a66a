/*
 * Joins quantity editing, order stage, variant data and payment order access into one product
 * type.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount.QuantityVariantItem;

import payment2.HasPaymentOrder;

public interface OrderProductContract extends QuantifiableOrderItem, HasOrderStage, QuantityVariantItem, HasPaymentOrder {

}
