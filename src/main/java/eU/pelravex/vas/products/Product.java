/*
 * Models a catalogue product that is read from JSON and passed between Android components as a
 * Parcelable. On top of the inherited category item, it stores a unit, a status, two prices, order
 * settings and a local favourite flag. The quantity configuration is built on demand from the unit
 * and status through a lazy supplier. The Parcel constructor reads its fields in exactly the order
 * writeToParcel writes them, each after the superclass part.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount.VariantDescriptor;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.list.CategoryGroup;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order2.OrderStage;
import payment2.HasPaymentOrder;
import ui.product.HasAmount;
import ui.product.OrderLineUtils;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;

import java.math.BigDecimal;
import java.util.Map;

@Json
public class Product extends CategoryGroup.CategoryItem implements StatusHolder, HasAmount, eu.pelravex.vas.money.HasAmount, UnitHolder, VariantDescriptor,
		QuantityHolder, HasOrderStage, HasPaymentOrder {

	/**
	 * Builds instances from a Parcel, which relies on the Product(Parcel) constructor.
	 */
	public static final Parcelable.Creator<Product> CREATOR = new ParcelCreator<>(Product.class);

	/**
	 * Holds loadQuantityConfig in a lambda, so the summary is built from unit and status when
	 * getConfig asks for it rather than at construction. It is excluded from JSON and is not
	 * parcelled.
	 */
	@JsonExclude
	private LazySupplier<QuantityState> quantityConfig = LazySupplier.of(() -> loadQuantityConfig());

	private ProductUnit unit;
	private ProductStatus status;
	private BigDecimal price;
	private BigDecimal oldPrice;
	private OrderSettings orderConfig;

	/**
	 * Kept out of JSON, so it is set locally through setFavourite, yet it is still written to and
	 * read from the Parcel.
	 */
	@JsonExclude
	private boolean favourite;

	public Product() {
	}

	/**
	 * The read order must match writeToParcel: super, unit, status, price, oldPrice, orderConfig,
	 * favourite. Reordering one side corrupts every field after it.
	 */
	public Product(Parcel in) {
		super(in);
		unit = in.readParcelable(ProductUnit.class.getClassLoader());
		status = in.readParcelable(ProductStatus.class.getClassLoader());
		price = ParcelUtils.readBigDecimal(in);
		oldPrice = ParcelUtils.readBigDecimal(in);
		orderConfig = in.readParcelable(OrderSettings.class.getClassLoader());
		favourite = ParcelUtils.readBoolean(in);
	}

	private QuantityState loadQuantityConfig() {
		return OrderLineUtils.createSummary(unit, status);
	}

	@Override
	public boolean isSelected() {
		// Selection here means the favourite flag.
		return favourite;
	}

	@Override
	public String getLabel3() {
		return unit.getName();
	}

	@Override
	public BigDecimal getAmount() {
		// Returns oldPrice, not price. The current price comes from getValue3.
		return oldPrice;
	}

	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	@Override
	public OrderSettings getFlags() {
		return orderConfig;
	}

	@Override
	public AttemptPolicy getPaymentOrder() {
		// Throws NullPointerException when orderConfig is absent from the JSON or Parcel.
		// getOrderStage below has the same precondition.
		return orderConfig.getPaymentOrder();
	}

	@Override
	public OrderStage getOrderStage() {
		return orderConfig.getOrderStage();
	}

	@Override
	public BigDecimal getValue3() {
		return price;
	}

	@Override
	public QuantityConfig getConfig() {
		return quantityConfig.get();
	}

	@Override
	public Unit getUnit() {

		return unit;
	}

	@Override
	public Map<String, Object> getParameters() {

		// No parameters are kept for a product.
		return null;
	}

	@Override
	public SelectableItem getStatus() {
		return status;
	}

	@Override
	public Long getLinkedId() {

		return null;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// The nested parcelables are written with flags 0 rather than the incoming flags.
		out.writeParcelable(unit, 0);
		out.writeParcelable(status, 0);
		ParcelUtils.writeBigDecimal(price, out);
		ParcelUtils.writeBigDecimal(oldPrice, out);
		out.writeParcelable(orderConfig, 0);
		ParcelUtils.writeBoolean(favourite, out);
	}
}
