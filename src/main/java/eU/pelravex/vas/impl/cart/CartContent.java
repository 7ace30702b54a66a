/*
 * A parcelable, JSON-mapped snapshot of cart entries with an extra list of properties;
 * CartController publishes it, and CartFragment reads its entry ids and quantities in
 * onCartChanged.
 */
package eu.pelravex.vas.impl.cart;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import java.util.List;

@Json
public class CartContent extends CartEntryList<CartEntryList.CartEntry> implements PropertySource {
    public static final Parcelable.Creator<CartContent> CREATOR = new ParcelCreator<CartContent>(CartContent.class);
    private List<SimpleProperty<?>> properties;

    public CartContent(Parcel in) {
        super(in, CartEntry.CREATOR);
        // Properties follow the base entries in the parcel, which is the same order writeToParcel
        // uses.
        properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
    }

    public CartContent() {
    }

    @Override
    public List<? extends Property2<?>> getProperties() {
        // The stored list is passed through Lists.nonNullList before it is returned.
        return Lists.nonNullList(properties);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(properties);
    }
}
