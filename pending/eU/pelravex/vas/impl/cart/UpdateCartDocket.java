/*
 * Packages a cart change as two lists: existing cart entries whose variant, quantity or parameters
 * change, and new products to add. UpdateCartRequest sends it as the Docket parameter. In XML it
 * is written under updateCartDocket with entriesToUpdate before productsToAdd, while in a Parcel
 * productsToAdd comes first, and the Parcel constructor reads in that Parcel order. Equality and
 * hashing cover both lists.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import unnamed.EntryIdProvider;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Fixes the XML element order, which is independent of the opposite order used for the Parcel.
 */
@Json
@Order(elements = {"entriesToUpdate", "productsToAdd"})
@Root(name = "updateCartDocket")
public class UpdateCartDocket implements Parcelable {
    public static final String UPDATE_CART_DOCKET = "updateCartDocket";

    public static final Parcelable.Creator<UpdateCartDocket> CREATOR = new ClassParcelableCreator<UpdateCartDocket>(
            UpdateCartDocket.class);

    // One changed cart line. The base UpdateEntry receives the variant id, quantity and
    // parameters, and this class adds the cart entry id, written as an entryId XML element.
    @Json
    public static class CartEntryUpdate extends UpdateEntry implements EntryIdProvider {
        public static final Parcelable.Creator<CartEntryUpdate> CREATOR = new ClassParcelableCreator<CartEntryUpdate>(
                CartEntryUpdate.class);

        @Element(name="entryId")
        private long entryId;

        public CartEntryUpdate(long entryId, BigDecimal quantity,
                Map<String, Object> parameters, Long variantId) {
            super(variantId, quantity, parameters);
            this.entryId = entryId;
        }

        /**
         * Reads the base fields first and the entry id last, mirroring writeToParcel.
         */
        public CartEntryUpdate(Parcel source) {
            super(source);
            entryId = source.readLong();
        }
        protected CartEntryUpdate() {
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(entryId);
        }

        @Override
        public long getEntryId() {
            return entryId;
        }

        @Override public int hashCode() {
            int result = super.hashCode();
            // Folds the 64-bit id into an int by XORing its high and low halves, so ids that
            // differ only above bit 31 still change the hash.
            result = 31 * result + (int) (entryId ^ (entryId >>> 32));
            return result;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            // The exact class match means a subclass instance never equals a CartEntryUpdate, and
            // the base fields are compared before the id.
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CartEntryUpdate that = (CartEntryUpdate) o;

            if (entryId != that.entryId) return false;

            return true;
        }
    }

    @ElementList(entry = "product", name="productsToAdd", type=ProductDocket.class)
    private List<ProductDocket> productsToAdd;

    @ElementList(entry = "entry", name="entriesToUpdate", type=CartEntryUpdate.class)
    private List<CartEntryUpdate> entriesToUpdate;

    public UpdateCartDocket(List<CartEntryUpdate> entriesToUpdate,
            List<ProductDocket> productsToAdd) {
        this.entriesToUpdate = entriesToUpdate;
        this.productsToAdd = productsToAdd;
    }

    protected UpdateCartDocket() {
    }

    // Reads productsToAdd before entriesToUpdate, which is the order writeToParcel writes them.
    public UpdateCartDocket(Parcel source) {
        productsToAdd = ParcelUtils.readTypedList(source,
                ProductDocket.CREATOR);
        entriesToUpdate = ParcelUtils.readTypedList(source,
                CartEntryUpdate.CREATOR);
    }

    // Despite its name, this returns entriesToUpdate, the existing cart entries to change.
    public List<CartEntryUpdate> getProductsToUpdate() {
        return entriesToUpdate;
    }

    public List<ProductDocket> getProductsToAdd() {
        return productsToAdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productsToAdd);
        dest.writeTypedList(entriesToUpdate);
    }

    @Override public int hashCode() {
        // A null list contributes 0, matching the null-tolerant comparisons in equals.
        int result = entriesToUpdate != null ? entriesToUpdate.hashCode() : 0;
        result = 31 * result + (productsToAdd != null ? productsToAdd.hashCode() : 0);
        return result;
    }

    @Override public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final UpdateCartDocket that = (UpdateCartDocket) o;

        if (productsToAdd != null ? !productsToAdd.equals(that.productsToAdd) : that.productsToAdd != null) {
            return false;
        }
        if (entriesToUpdate != null ? !entriesToUpdate.equals(that.entriesToUpdate) : that.entriesToUpdate != null) {
            return false;
        }

        return true;
    }
}
