/*
 * Binds a chosen product configuration, held in a ProductDocket, to an OrderMode. It answers the
 * product-order queries for id, parameters, variant and quantity by asking that docket. Those
 * getters dereference productDocket, so it must be non-null for them to work.
 */
package eu.pelravex.vas.impl.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.product.purchase.OrderMode;

import java.math.BigDecimal;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.OrderModeHolder;
import unnamed.ProductOrder;

/**
 * Product Buy docket associates particular variant, with exact parameters and order mode.
 */
public class ProductBuyDocket implements Parcelable, OrderModeHolder, ProductOrder {
	private ProductDocket productDocket;
	private OrderMode orderMode;

	public ProductBuyDocket(ProductDocket productDocket, OrderMode orderMode) {
		this.productDocket = productDocket;
		this.orderMode = orderMode;
	}

	protected ProductBuyDocket(Parcel in) {
		// Reads the docket before the order mode, matching writeToParcel, and loads the docket
		// class through this class's own class loader.
		this.productDocket = in.readParcelable(getClass().getClassLoader());
		this.orderMode = ParcelUtils.readEnum(in, OrderMode.VALUES);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(productDocket, 0);
		ParcelUtils.writeEnum(dest, this.orderMode);
	}

	@Override
	public OrderMode getOrderMode() {
		return orderMode;
	}

	public ProductDocket getProductDocket() {
		return productDocket;
	}

	@Override
	public long getId() {
		// Returns the product id taken from the docket, not a separate id of this docket.
		return productDocket.getProductId();
	}

	@Override
	public Map<String, Object> getParameters() {
		return productDocket.getParameters();
	}

	@Override
	public Long getVariantId() {
		return productDocket.getVariantId();
	}

	@Override
	public BigDecimal getQuantity() {
		return productDocket.getQuantity();
	}

	public static final Creator<ProductBuyDocket> CREATOR = new ClassParcelableCreator<>(ProductBuyDocket.class);
}
