package eu.pelravex.vas.common;

/**
 * Union of product and its explicit favourite base
 */
public interface ProductWithFavourites<Product, ProductFavourites> {

	Product getProduct();

	/**
	 * The favourite base explicitly tied to the product above.
	 */
	ProductFavourites getProductFavourites();

}
