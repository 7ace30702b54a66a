/*
 * Cart product document whose details object holds price, old price, unit, status, order settings,
 * id and a cart entry. The outer class only wires parceling to the details class. The details
 * answer the order, amount, status and unit contracts by delegating: quantity and entry id go
 * through the cart entry, payment order and stage through the order settings, and the quantity
 * config is built lazily from unit and status. After JSON deserialization, or when a null entry is
 * set, a zero-quantity cart entry is created from the id held at that moment.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.json.PostDeserializable;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.impl.cart.CartEntryList.CartEntry;
import eu.pelravex.vas.list.Document2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.OrderSettings;
import eu.pelravex.vas.order2.OrderStage;
import ui.product.HasAmount;
import ui.product.OrderLineUtils;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;

import java.math.BigDecimal;
import java.util.Map;

@Json
public class CartProduct extends Document2<CartProduct.CartProductData> {

    public static final Parcelable.Creator<CartProduct> CREATOR = new ParcelCreator<CartProduct>(CartProduct.class);

    /**
     * Reads the parent's state from the parcel, with the details typed as CartProductData.
     */
    public CartProduct(Parcel source) {
        super(source, CartProductData.class);
    }

    public CartProduct() {
        super();
    }

    @Json
    public static class CartProductData extends DocumentDetails implements OrderProductContract, HasAmount, StatusHolder, UnitHolder, PostDeserializable {

        public static final Parcelable.Creator<CartProductData> CREATOR = new ParcelCreator<CartProductData>(CartProductData.class);

        private BigDecimal price;
        private BigDecimal oldPrice;
        private ProductUnit unit;
        private ProductStatus status;
        private long id;

        /**
         * The lambda runs only on the first get(), after a constructor has filled unit and status;
         * resolving it eagerly in the initializer would see them still null. Being excluded from
         * JSON and not parceled, it is recreated with every new instance.
         */
        @JsonExclude
        private LazySupplier<QuantityState> quantityConfig = LazySupplier.of(() -> resolveQuantityConfig());

        private OrderSettings orderConfig;
        /**
         * Not part of JSON, so it is created in onDeserialized; it is parceled, though, so a
         * parcel round trip keeps it.
         */
        @JsonExclude
        private CartEntry cartEntry;

        /**
         * Fields must be read in exactly the order writeToParcel writes them: price, old price,
         * unit, status, order settings, id, cart entry.
         */
        public CartProductData(Parcel source) {
            super(source);
            price = ParcelUtils.readBigDecimal(source);
            oldPrice = ParcelUtils.readBigDecimal(source);
            unit = source.readParcelable(ProductUnit.class.getClassLoader());
            status = source.readParcelable(ProductStatus.class.getClassLoader());
            orderConfig = source.readParcelable(OrderSettings.class.getClassLoader());
            id = source.readLong();
            cartEntry = source.readParcelable(CartEntry.class.getClassLoader());
        }

        public CartProductData() {
        }

        private QuantityState resolveQuantityConfig() {
            return OrderLineUtils.createSummary(unit, status);
        }

        @Override
        public Long getLinkedId() {
            return null;
        }

        /**
         * Needs a cart entry to be present, as do getQuantity and setQuantity.
         */
        @Override
        public Long getLimit() {
            return cartEntry.getEntryId();
        }

        @Override
        public String getLabel3() {
            return unit.getName();
        }

        /**
         * Reports the old price as the amount; the current price is exposed through getValue3.
         */
        @Override
        public BigDecimal getAmount() {
            return oldPrice;
        }

        @Override
        public Map<String, Object> getParameters() {
            return null;
        }

        public void setId(long productId) {
            this.id = productId;
        }

        /**
         * Passing null does not leave the field empty: a fresh zero-quantity entry for the current
         * id replaces it.
         */
        public void setCartEntry(CartEntry cartEntry) {
            this.cartEntry = cartEntry;
            if (cartEntry == null) {
                createCartEntry();
            }
        }

        @Override
        public AttemptPolicy getPaymentOrder() {
            return orderConfig.getPaymentOrder();
        }

        /**
         * The order settings object itself serves as the flags.
         */
        @Override
        public Flags getFlags() {
            return orderConfig;
        }

        @Override
        public OrderStage getOrderStage() {
            return orderConfig.getOrderStage();
        }

        /**
         * Writes through to the cart entry, so getQuantity reads the same value back from it.
         */
        @Override
        public void setQuantity(BigDecimal value) {
            cartEntry.setQuantity(value);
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

        /**
         * Hashes only the id, using the same formula as Long.hashCode, e.g. id 0x100000002 gives 1
         * XOR 2 = 3; this matches equals, which also compares only the id.
         */
        @Override
        public int hashCode() {
            return (int) (id ^ (id >>> 32));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // An exact class match is required, so an instance of a subclass never equals an
            // instance of this class.
            if (getClass() != obj.getClass()) {
                return false;
            }

            CartProductData other = (CartProductData) obj;
            if (id != other.id) {
                return false;
            }
            return true;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public BigDecimal getQuantity() {
            return cartEntry.getQuantity();
        }

        @Override
        public SelectableItem getStatus() {
            return status;
        }

        /**
         * Writes the fields in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            ParcelUtils.writeBigDecimal(price, dest);
            ParcelUtils.writeBigDecimal(oldPrice, dest);
            dest.writeParcelable(unit, 0);
            dest.writeParcelable(status, 0);
            dest.writeParcelable(orderConfig, 0);
            dest.writeLong(id);
            dest.writeParcelable(cartEntry, 0);
        }

        /**
         * The cart entry is excluded from JSON, so it is created here; without this, getQuantity,
         * setQuantity and getLimit would have no entry to use.
         */
        @Override
        public void onDeserialized() {
            createCartEntry();
        }

        /**
         * Only the id and a zero quantity are set; the other entry fields stay null.
         */
        private void createCartEntry() {
            cartEntry = new CartEntry(id, null, null, BigDecimal.ZERO, null);
        }
    }
}
