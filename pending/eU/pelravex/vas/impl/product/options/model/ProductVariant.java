/*
 * One purchasable variant of a product. It holds a name from ItemWithName plus an id, price,
 * default and availability flags, its own parameter groups, price combinations and properties.
 * Lists that are optional in the input may stay null; getGroups, getCombinations and getProperties
 * pass them through PermissionList.orEmpty. The Parcel form is the superclass state followed by
 * the fields in declaration order, and the Parcel constructor must read them back in that same
 * order.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.DefaultableItem;
import unnamed.AvailableItem;
import unnamed.PropertiesHolder;
import unnamed.GroupsHolder;

/**
 * Product variants transfer object.
 */
@Json
public class ProductVariant extends ItemWithName implements DefaultableItem, AvailableItem, PropertiesHolder, GroupsHolder<ProductParamGroup> {
	/**
	 * Boxed, so it can be null. It is written with writeValue, which keeps a null intact, and
	 * exposed through getItemId.
	 */
	@Element
	private Long id;

	@Element
	private BigDecimal price;

	/**
	 * Mapped to the key default in both the JSON and the XML form, since default is a Java keyword
	 * and cannot be a field name.
	 */
	@SerializedName(a = "default")
	@Element(name = "default")
	private boolean isDefault;

	@Element(name = "available")
	private boolean available;

	@ElementList(required = false, entry = "group")
	private List<ProductParamGroup> paramGroups;

	@ElementList(required = false, entry = "combination")
	private List<Combination> combinations;

	@Element(required = false)
	private List<Property> properties;

	public ProductVariant() {
		super();
	}

	public ProductVariant(
			String name, Long id, BigDecimal price, boolean isDefault, boolean available, List<ProductParamGroup> paramGroups,
			List<Combination> combinations, List<Property> properties
	) {
		super(name);
		this.id = id;
		this.price = price;
		this.isDefault = isDefault;
		this.available = available;
		this.paramGroups = paramGroups;
		this.combinations = combinations;
		this.properties = properties;
	}

	public ProductVariant(Parcel in) {
		super(in);
		id = (Long) in.readValue(getClass().getClassLoader());
		price = ParcelUtils.readBigDecimal(in);
		// The two flags go through matching ParcelUtils helpers on both sides, default before
		// available.
		isDefault = ParcelUtils.readBoolean(in);
		available = ParcelUtils.readBoolean(in);
		paramGroups = ParcelUtils.readTypedList(in, ProductParamGroup.CREATOR);
		combinations = ParcelUtils.readTypedList(in, Combination.CREATOR);
		properties = ParcelUtils.readTypedList(in, Property.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		ParcelUtils.writeBigDecimal(price, dest);
		ParcelUtils.writeBoolean(isDefault, dest);
		ParcelUtils.writeBoolean(available, dest);
		dest.writeTypedList(paramGroups);
		dest.writeTypedList(combinations);
		dest.writeTypedList(properties);
	}

	@Override
	public boolean isDefault() {
		return isDefault;
	}

	@Override
	public boolean isAvailable() {
		return available;
	}

	@Override
	public BigDecimal getPriceValue() {
		return price;
	}

	@Override
	public List<ProductParamGroup> getGroups() {
		return PermissionList.orEmpty(paramGroups);
	}

	public List<Combination> getCombinations() {
		return PermissionList.orEmpty(combinations);
	}

	@Override
	public List<? extends ItemProperty> getProperties() {
		return PermissionList.orEmpty(properties);
	}

	/**
	 * The name field lives in ItemWithName, so the XML mapping sits on this getter and its
	 * matching setter. It is optional, so a variant may have no name.
	 */
	@Override
	@Element(name = "name", required = false)
	public String getName() {
		return super.getName();
	}

	@Override
	@Element(name = "name", required = false)
	public void setName(String name) {
		super.setName(name);
	}

	@Override
	public Long getItemId() {
		return id;
	}

	public static final Parcelable.Creator<ProductVariant> CREATOR = new ClassParcelableCreator<>(ProductVariant.class);
}
