/*
 * Stores and reads a ProductList under one fixed key, so both methods must keep the same key.
 */
package eu.pelravex.vas.purchase;

import storage.StorageAccess;

import eu.pelravex.vas.checkout2.ProductList;

public class ProductsAccess {

	public static ProductList getProducts(StorageAccess storage) {
		// The cast fails with ClassCastException if another type was stored under this key.
		return (ProductList) storage.getValue("Products");
	}

	public static void setProducts(StorageAccess storage, ProductList products) {
		storage.putValue("Products", products);
	}
}
