/*
 * Mutable item state: quantity, linked id and the parameter map.
 */
package eu.pelravex.vas.amount;

import eu.pelravex.vas.amount2.QuantitySetter;

import java.util.Map;

public interface MutableParams extends QuantitySetter, LinkedIdSetter {
    public void setParameters(Map<String, Object> parameters);
}
