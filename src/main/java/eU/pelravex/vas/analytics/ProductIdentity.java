package eu.pelravex.vas.analytics;

/**
 * Identity of a product: its code and quantity.
 */
public interface ProductIdentity {

	String getProductCode();

	Integer getQuantity();
}
