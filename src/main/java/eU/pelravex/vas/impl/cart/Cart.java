/*
 * A JSON-mapped, parcelable list of cart entries plus helpers to drop an entry by parent id and to
 * test for no entries or all-zero quantities. Its CartItem adds the product's name, description,
 * price, unit, status and icon, and exposes them through the order, quantity, label and status
 * interfaces that list rows and summaries read. Parcel reading and writing use one fixed field
 * order that both sides must keep.
 */
package eu.pelravex.vas.impl.cart;

import app.json.JsonExclude;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order2.QuantifiableOrderItem;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Map;

import ui.product.HasAmount;
import ui.product.OrderLineUtils;

import app.cart2.EntryIdentity;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;

/**
 * Cart entity.
 */
@Json
public class Cart extends CartEntryList<Cart.CartItem> {
    /**
     * Recreates a Cart from a parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<Cart> CREATOR = new ParcelCreator<Cart>(Cart.class);

    public Cart(Parcel in) {
        // Entries are read with CartItem.CREATOR, so each parcelled entry carries the product
        // fields as well.
        super(in, CartItem.CREATOR);
    }

    public Cart() {
    }

    /** Replaces a non-empty entry list with an empty one. */
    public void ensureItems() {
        if (!CollectionUtils.isNullOrEmpty(getEntries())) {
            setEntries(new LinkedList<CartItem>());
        }
    }

    /**
     * Removes only the first match and then stops; carrying on with the for-each loop after
     * removing from the list would make the iterator throw ConcurrentModificationException.
     */
    public void removeItem(long parentId) {
        for (CartItem item : getEntries()) {
            if (item.getParentId() == parentId) {
                getEntries().remove(item);
                break;
            }
        }
    }

    public boolean isEmpty4() {
        return getEntries() == null || getEntries().isEmpty();
    }

    /**
     * Returns true for an empty list. compareTo is used so that a scale difference does not
     * matter: 0.00 counts as zero, whereas equals would treat it as different from
     * BigDecimal.ZERO.
     */
    public boolean hasZeroQuantities() {
        for (CartItem item : getEntries()) {
            if (item.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
                return false;
            }
        }
        return true;
    }

    @Json
    public static class CartItem extends CartEntry implements EntryIdentity, QuantifiableOrderItem, HasLabel, QuantityHolder, HasAmount, UnitHolder, WithDescription, StatusHolder {
        /**
         * Rebuilds an item from a parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<CartItem> CREATOR = new ParcelCreator<CartItem>(CartItem.class);

        private String name;

        private String description;

        private BigDecimal price;

        private ProductUnit unit;

        private ProductStatus status;

        private String icon;

        @JsonExclude
        private LazySupplier<QuantityState> quantityConfig = new LazySupplier<QuantityState>(this::createQuantityConfig);

        public CartItem() {
        }

        public CartItem(Parcel in) {
            super(in);
            // Must read in the same order as writeToParcel: name, icon, description, price, unit,
            // status.
            name = in.readString();
            icon = in.readString();
            description = in.readString();
            price = ParcelUtils.readBigDecimal(in);
            unit = in.readParcelable(ProductUnit.class.getClassLoader());
            status = in.readParcelable(ProductStatus.class.getClassLoader());
        }

        private QuantityState createQuantityConfig() {
            return OrderLineUtils.createSummary(unit, status);
        }

        @Override
        public BigDecimal getAmount() {
            return null;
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
        public String getDescription() {
            return description;
        }

        @Override
        public long getId() {
            // The id exposed through the interfaces is the product id, while getParentId is the
            // entry id.
            return getProductId();
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getLabel3() {
            return unit.getName();
        }

        @Override
        public String getLabel4() {
            return icon;
        }

        @Override
        public Map<String, Object> getParameters() {
            return null;
        }

        @Override
        public SelectableItem getStatus() {
            return status;
        }

        @Override
        public long getParentId() {
            // Gives 0 when the entry id is null, so all such items share one key.
            return getEntryId() != null ? getEntryId().longValue() : 0;
        }

        @Override
        public Long getLimit() {
            return getEntryId();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base entry fields go first, matching the super call in the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(description);
            ParcelUtils.writeBigDecimal(price, dest);
            dest.writeParcelable(unit, 0);
            dest.writeParcelable(status, 0);
        }
    }
}
