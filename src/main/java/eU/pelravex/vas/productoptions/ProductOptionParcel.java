/*
 * Parcelable holder for a product purchase together with its order stage and attempt policy. The
 * id, parameters, quantity and linked id are all read from the purchase: the id is the purchase
 * timestamp and the linked id is its variant id. Writing and reading must keep the same field
 * order: purchase, stage enum, then policy.
 */
package eu.pelravex.vas.productoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.amount.Item;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.order2.OrderStage;
import eu.pelravex.vas.purchase.ProductPurchase;
import payment2.HasPaymentOrder;

import java.math.BigDecimal;
import java.util.Map;

public class ProductOptionParcel implements Parcelable, HasOrderStage, Item, HasPaymentOrder {
	private ProductPurchase option;
	private OrderStage extra;
	private AttemptPolicy priceItem;

	public ProductOptionParcel(ProductPurchase item, OrderStage extra, AttemptPolicy priceItem) {
		this.option = item;
		this.extra = extra;
		this.priceItem = priceItem;
	}

	@Override
	public AttemptPolicy getPaymentOrder() {
		return priceItem;
	}

	@Override
	public OrderStage getOrderStage() {
		return extra;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ProductOptionParcel> CREATOR = new ParcelCreator<>(ProductOptionParcel.class);

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side alone would
	 * mix up the fields.
	 */
	protected ProductOptionParcel(Parcel in) {
		option = in.readParcelable(getClass().getClassLoader());
		extra = ParcelUtils.readEnum(in, OrderStage.class);
		priceItem = (AttemptPolicy) in.readParcelable(getClass().getClassLoader());
	}

	public ProductPurchase getOption() {
		return option;
	}

	@Override
	public long getId() {
		return option.getTimestamp();
	}

	@Override
	public Map<String, Object> getParameters() {
		return option.getParameters();
	}

	@Override
	public BigDecimal getQuantity() {
		return option.getQuantity();
	}

	@Override
	public Long getLinkedId() {
		// The linked id is the purchase's variant id.
		return option.getVariantId();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(option, 0);
		ParcelUtils.writeEnum(dest, extra);
		dest.writeParcelable(priceItem, 0);
	}
}
