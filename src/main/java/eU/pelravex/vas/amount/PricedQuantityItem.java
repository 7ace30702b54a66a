/*
 * Parcelable variant item that adds a unit config, a quantity and a price to VariantItem. The
 * parcel holds the VariantItem data first, then the three annotated fields, and the parcel
 * constructor reads them back in that order. The copy constructor builds one from any
 * QuantityVariantItem.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityEditor;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Variant item with a unit config, a quantity and a price. The price is exposed as getValue3().
 */
public class PricedQuantityItem extends VariantItem implements QuantityVariantItem, QuantityEditor, MutableParams {

    /**
     * Builds instances from a parcel through ParcelCreator.
     */
    public static final Creator<PricedQuantityItem> CREATOR = new ParcelCreator<>(PricedQuantityItem.class);
    @ParcelField
    private QuantityConfig unit;
    @ParcelField
    private BigDecimal quantity;
    /**
     * Holds the price that getValue3 returns.
     */
    @ParcelField
    private BigDecimal price;

    public PricedQuantityItem(long id, String name, Long linkedId, Map<String, Object> parameters, VariantFlags flags, QuantityConfig config, BigDecimal quantity, BigDecimal price) {
        // The superclass stores id, name, linked id, parameters and flags; this class adds config,
        // quantity and price.
        super(id, name, linkedId, parameters, flags);
        this.unit = config;
        this.quantity = quantity;
        this.price = price;
    }

    public PricedQuantityItem(Parcel in) {
        super(in);
        // Reads the annotated fields only after VariantItem has consumed its part of the parcel.
        ParcelFieldUtils.readFields(in, this, PricedQuantityItem.class);
    }

    public PricedQuantityItem(QuantityVariantItem item) {
        // The VariantItem copy constructor copies the named data and wraps the item's flags in a
        // new VariantFlags.
        super(item);
        // The price comes from getValue3(). Only the quantity has a setter afterwards.
        this.price = item.getValue3();
        this.unit = item.getConfig();
        this.quantity = item.getQuantity();
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public BigDecimal getValue3() {
        return price;
    }

    @Override
    public QuantityConfig getConfig() {
        return unit;
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appends the annotated fields after the superclass data, matching the parcel constructor.
        ParcelFieldUtils.writeFields(dest, this, PricedQuantityItem.class);
    }
}
