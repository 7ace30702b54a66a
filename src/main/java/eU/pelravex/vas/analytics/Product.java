/*
 * Full product description for tracking: adds category, brand, price, variant, name and list
 * position to the code and quantity.
 */
package eu.pelravex.vas.analytics;

import java.math.BigDecimal;

public interface Product extends ProductIdentity {

	String getCategory();
	String getBrand();
	BigDecimal getPrice();

	String getVariant();
	String getName();
	Integer getPosition();

}
