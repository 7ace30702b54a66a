/*
 * Carries one cart update: products to add and existing entries whose quantity or parameters
 * change, sent as the body of an UpdateCartRequest. It is serialised as JSON (also used by
 * toString) and as a Parcel, where productsToAdd is written before entriesToUpdate and read back
 * in that order. The nested CartEntryData extends BaseCartEntry with the server entry id and
 * appends it after the base fields. Equality and hashing cover both lists.
 */
package eu.pelravex.vas.cart;

import app.entry.UpdatablePoint;
import app.json.JsonSupport;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Summarizes entries to be added/updated in cart. Used as request input
 */
@Json
public class CartUpdateData implements Parcelable {
    public static final Parcelable.Creator<CartUpdateData> CREATOR = new ParcelCreator<>(CartUpdateData.class);
    private List<ProductPurchase> productsToAdd;
    private List<CartEntryData> entriesToUpdate;

    protected CartUpdateData() {}

    public CartUpdateData(Parcel in) {
        // Read order matches writeToParcel: products first, then entries.
        this.productsToAdd = ParcelUtils.readTypedList(in, ProductPurchase.CREATOR);
        this.entriesToUpdate = ParcelUtils.readTypedList(in, CartEntryData.CREATOR);
    }

    /**
     * Arguments come in the opposite order to the fields: entries first, then product lines.
     */
    public CartUpdateData(List<CartEntryData> entries, List<ProductPurchase> productLines) {
        this.productsToAdd = productLines;
        this.entriesToUpdate = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ProductPurchase> getProductsToAdd() {
        return this.productsToAdd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        CartUpdateData that = (CartUpdateData) o;

        if ((this.productsToAdd != null) ? !this.productsToAdd.equals(that.productsToAdd) : (that.productsToAdd != null)) {
            return false;
        } else {
            return (this.entriesToUpdate != null) ? this.entriesToUpdate.equals(that.entriesToUpdate) : (that.entriesToUpdate == null);
        }
    }

    public List<CartEntryData> getEntriesToUpdate() {
        return this.entriesToUpdate;
    }

    @Override
    public int hashCode() {
        int result = (this.entriesToUpdate != null) ? this.entriesToUpdate.hashCode() : 0;
        result = (31 * result) + ((this.productsToAdd != null) ? this.productsToAdd.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return JsonSupport.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.productsToAdd);
        dest.writeTypedList(this.entriesToUpdate);
    }

    @Json
    public static class CartEntryData extends BaseCartEntry implements UpdatablePoint {
        public static final Parcelable.Creator<CartEntryData> CREATOR = new ParcelCreator<>(CartEntryData.class);
        private long entryId;

        protected CartEntryData() {
            super();
        }

        /**
         * Parameters reach super reordered as (variantId, quantity, params), while entryNo is
         * stored here.
         */
        public CartEntryData(long entryNo,BigDecimal quantity,Map<String, Object> params,Long variantId) {
            super(variantId, quantity, params);
            this.entryId = entryNo;
        }

        public CartEntryData(Parcel in) {
            super(in);
            this.entryId = in.readLong();
        }

        @Override
        public long getEntryId() {
            return this.entryId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if ((o == null) || (this.getClass() != o.getClass())) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                CartEntryData that = (CartEntryData) o;

                return this.entryId == that.entryId;
            }
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();

            // Folds the long into an int by XOR of its halves, for example entryId 4294967297
            // (high word 1, low word 1) gives 1 XOR 1 = 0.
            result = (31 * result) + (int) (this.entryId ^ (this.entryId >>> 32));

            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The entry id goes after the base fields, matching the Parcel constructor, which
            // reads it after super(in).
            super.writeToParcel(dest, flags);
            dest.writeLong(this.entryId);
        }
    }
}
