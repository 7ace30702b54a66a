/*
 * Stages an order can be in, from NONE to FAST_ORDER.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.model.json.Json;

@Json
public enum OrderStage {
    NONE, CART, ORDER, PRE_ORDER, FAST_ORDER
}
