/*
 * Describes one purchasable variant of a product: its id, price, default and availability flags,
 * parameter groups, priced combinations and properties. Through its interfaces it plugs into
 * selection, grouping and property display, and it is JSON-mapped and parcelable. Parcelling
 * writes the parent's named-entity state and then each field in a fixed order, which the Parcel
 * constructor reads back identically.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.matchers.Readable;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;
import grouping.Groupable;
import app.dorrerex.SelectableItem;

import java.math.BigDecimal;
import java.util.List;

@Json
public class Variant extends NamedEntity implements SelectableItem, Groupable<ParamGroupList>, PropertySource, Readable {

    public static final Parcelable.Creator<Variant> CREATOR = new ParcelCreator<>(Variant.class);

    /**
     * Boxed so that a missing id stays null; it is parcelled with writeValue and readValue, which
     * carry that null through.
     */
    private Long id;

    private BigDecimal price;

    @com.google.gson.annotations.SerializedName("default")
    private boolean isDefault;

    private boolean available;

    private List<ParamGroupList> paramGroups;

    private List<ProductPrice> combinations;

    private List<SimpleProperty<?>> properties;

    public Variant() {
    }

    public Variant(Parcel in) {
        super(in);
        // Read in exactly the order writeToParcel writes; adding or moving a field on only one
        // side would shift every later read.
        this.id = (Long) in.readValue(getClass().getClassLoader());
        this.price = ParcelUtils.readBigDecimal(in);
        this.isDefault = ParcelUtils.readBoolean(in);
        this.available = ParcelUtils.readBoolean(in);
        this.paramGroups = ParcelUtils.readTypedList(in, ParamGroupList.CREATOR);
        this.combinations = ParcelUtils.readTypedList(in, ProductPrice.CREATOR);
        this.properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
    }

    public Variant(String name, Long id, BigDecimal price, boolean isDefault, boolean available, List<ParamGroupList> paramGroups, List<ProductPrice> combinations, List<SimpleProperty<?>> properties) {
        super(name);
        this.id = id;
        this.price = price;
        this.isDefault = isDefault;
        this.available = available;
        this.paramGroups = paramGroups;
        this.combinations = combinations;
        this.properties = properties;
    }

    public List<ProductPrice> getCombinations() {
        // Like getGroups and getProperties, this goes through Lists.nonNullList instead of
        // exposing the field, which stays null when built with the no-arg constructor and nothing
        // fills it.
        return Lists.nonNullList(combinations);
    }

    @Override
    public BigDecimal getValue3() {
        return price;
    }

    @Override
    public List<ParamGroupList> getGroups() {
        return Lists.nonNullList(paramGroups);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public List<? extends Property2<?>> getProperties() {
        return Lists.nonNullList(properties);
    }

    @Override
    public boolean isReady() {
        // Readiness is the available flag as received; nothing else is checked.
        return available;
    }

    @Override
    public boolean isDefaultItem() {
        return isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        ParcelUtils.writeBigDecimal(this.price, dest);
        ParcelUtils.writeBoolean(this.isDefault, dest);
        ParcelUtils.writeBoolean(this.available, dest);
        dest.writeTypedList(this.paramGroups);
        dest.writeTypedList(this.combinations);
        dest.writeTypedList(this.properties);
    }
}
