/*
 * Models one product in a products list: unit, status, order configuration, current and old price,
 * and a favourite flag, all exposed through the holder interfaces it implements. Fields added here
 * are parcelled after the base item's fields, and the Parcel constructor reads them back in the
 * same order that writeToParcel writes them. The quantity configuration is not parcelled; each
 * constructor gives it a deferred supplier built from unit and status.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListContent;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;
import eu.pelravex.vas.product.purchase.OrderMode;
import eu.pelravex.vas.product.purchase.ProductOrderConfig;
import eu.pelravex.vas.quantity.QuantityConfig;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.quantity.SimpleQuantityConfig;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FavouriteHolder;
import kotlin.Lazy;
import unnamed.OptionsInfo;
import unnamed.OptionsInfoHolder;
import unnamed.OrderModeHolder;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceHolder;
import unnamed.QuantityConfigs;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.availability.StatusHolder;
import unnamed.StatusInfo;
import unnamed.UnitNamed;
import unnamed.VariantHolder;

@Json
public class Product extends AbsItemsListContent.Item implements UnitNamed, PriceHolder, OrderModeHolder,
        OptionsInfoHolder, StatusHolder, VariantHolder,
        FavouriteHolder , QuantityHolder {

    /**
     * Left out of the parcel on purpose, since every constructor re-creates it and it is derived
     * from unit and status alone.
     */
    @JsonField
    private Lazy<SimpleQuantityConfig> quantityConfig;
	private ProductUnit unit;

	private ProductStatus status;

	private ProductOrderConfig orderConfig;

	private BigDecimal price;

	private BigDecimal oldPrice;

    @JsonField
	private boolean favourite;

	public Product() {
		// The method reference is bound to this, and createQuantityConfig runs only when get() is
		// called, so it reads whatever unit and status hold at that moment rather than at
		// construction.
		this.quantityConfig = Lazy.of(this::createQuantityConfig);
	}

	/**
	 * oldPrice is not a parameter, so a product built here keeps oldPrice null and favourite
	 * false.
	 */
	public Product(long id, String name, String description, BigDecimal grade, String image, List<String> reviews,
                   List<Property> properties, ProductUnit unit, ProductStatus status, ProductOrderConfig orderConfig,
                   BigDecimal price) {
        super(id, name, description, grade, image, reviews, properties);
        this.quantityConfig = Lazy.of(this::createQuantityConfig);
        this.unit = unit;
        this.status = status;
		this.orderConfig = orderConfig;
		this.price = price;
	}

	public Product(Parcel in) {
		super(in);
        this.quantityConfig = Lazy.of(this::createQuantityConfig);
		// Reads must follow the exact write order of writeToParcel: unit, status, price, oldPrice,
		// orderConfig, favourite. Moving one field on either side shifts every value after it.
		this.unit = in.readParcelable(ProductUnit.class.getClassLoader());
		this.status = in.readParcelable(ProductStatus.class.getClassLoader());
		this.price = ParcelUtils.readBigDecimal(in);
		this.oldPrice = ParcelUtils.readBigDecimal(in);
		this.orderConfig = in.readParcelable(ProductOrderConfig.class.getClassLoader());
		this.favourite = ParcelUtils.readBoolean(in);
	}

    private SimpleQuantityConfig createQuantityConfig() {
        return QuantityConfigs.create(this.unit, this.status);
    }

	@Override
	public String getUnitName() {
		// Throws NullPointerException when unit is null, as it is after the no-argument
		// constructor until a unit is assigned.
		return unit.getName();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.unit, 0);
		dest.writeParcelable(this.status, 0);
		ParcelUtils.writeBigDecimal(this.price, dest);
		ParcelUtils.writeBigDecimal(this.oldPrice, dest);
		dest.writeParcelable(this.orderConfig, 0);
		ParcelUtils.writeBoolean(this.favourite, dest);
	}

    @Override
    public QuantityConfig getQuantityConfig() {
        return quantityConfig.get();
    }

	@Override
	public OrderMode getOrderMode() {
		// Throws NullPointerException when orderConfig is null.
		return this.orderConfig.getOrderMode();
	}

	@Override
	public OptionsInfo getOptionsInfo() {
		// The order config object itself serves as the options info, so both getters read the same
		// instance.
		return this.orderConfig;
	}

    @Override
    public QuantityUnit getQuantityUnit() {
        // The same ProductUnit instance backs both getUnitName and the quantity unit.
        return this.unit;
    }

    @Override
	public BigDecimal getOldPriceValue() {
		// Null unless a parcel supplied a value, because neither public constructor sets oldPrice.
		return this.oldPrice;
	}

	@Override
	public BigDecimal getPriceValue() {
		return this.price;
	}

	@Override
	public StatusInfo getStatus() {
		return this.status;
	}

	/**
	 * A list product carries no variant, so this is always null.
	 */
	@Override
	public Long getVariantId() {
		return null;
	}

	@Override
	public Map<String, Object> getParameters() {
		// Always null, so callers get no extra parameters from a list product.
		return null;
	}

	@Override
	public boolean isFavourite() {
		return favourite;
	}

	@Override
	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

    public static final Parcelable.Creator<Product> CREATOR = new ClassParcelableCreator<>(Product.class);
}
