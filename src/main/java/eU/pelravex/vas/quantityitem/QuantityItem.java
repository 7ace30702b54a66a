/*
 * A priced quantity item extended with a selected flag and a locked flag, both of which survive
 * parceling. New items start selected only when they have no quantity flags, and locked starts
 * false.
 */
package eu.pelravex.vas.quantityitem;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount.FlagUtils;
import eu.pelravex.vas.amount.PricedQuantityItem;
import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.amount2.Quantity;

public class QuantityItem extends PricedQuantityItem {
    public static final Parcelable.Creator<QuantityItem> CREATOR = new ParcelCreator<>(QuantityItem.class);
    private boolean selected = false;
    private boolean locked = false;

    protected QuantityItem(Parcel in) {
        super(in);
        // The order of these reads must match the writes in writeToParcel: the superclass data
        // first, then selected, then locked.
        selected = ParcelUtils.readBoolean(in);
        locked = ParcelUtils.readBoolean(in);
    }

    public QuantityItem(final QuantityVariantItem quantityVariantItem) {
        super(quantityVariantItem);
        // Example: a variant with any quantity flag starts unselected, and one without starts
        // selected.
        this.selected = !FlagUtils.anyFlagOf(quantityVariantItem);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Quantity toQuantityValue() {
        // Builds a new Quantity from the current quantity and the unit in the config on each call.
        return new Quantity(getQuantity(), getConfig().getUnit());
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected2() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(selected, dest);
        ParcelUtils.writeBoolean(locked, dest);
    }
}
