/*
 * JSON-mapped, parcelable query that carries a product list inside one pre-order item. ofProducts
 * builds that item with buildQuery and wraps it as the query's only entry.
 */
package eu.pelravex.vas.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.model.json.Json;

import app.parcel.ParcelCreator;

@Json
public class ProductQuery extends QueryRequest {

	public static final Parcelable.Creator<ProductQuery> CREATOR = new ParcelCreator<ProductQuery>(ProductQuery.class);

	public ProductQuery(Parcel parcel) {
		super(parcel);
	}

	private ProductQuery(QueryBase... queries) {
		super(queries);
	}

	public static ProductQuery ofProducts(ProductList products) {
		QueryBase query = buildQuery(products);
		return new ProductQuery(query);
	}

	public static QueryBase buildQuery(ProductList products) {
		// The item is created with the PRE_ORDER action type and receives the products under the
		// key used by ProductsAccess.
		NamedItem productsRq = new NamedItem(ActionType.PRE_ORDER);
		// NamedItem serves here as the storage that holds the product list.
		ProductsAccess.setProducts(productsRq, products);
		return productsRq;
	}

}
