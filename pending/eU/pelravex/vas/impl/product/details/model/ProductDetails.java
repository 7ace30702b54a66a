/*
 * Product details model: the outer ProductDetails wraps one Product, built empty, from a given
 * Product, or from a parcel. Product holds price, old price, unit, status, order config and id,
 * and exposes them through several item interfaces. Quantity and cart entry id calls go through
 * its cart entry; the field constructor, onDeserialized and setCartEntry with null each replace it
 * with an empty entry for the current id at zero quantity. Each construction path picks a
 * different quantity-config factory, read back through getQuantityConfig. Equality and hash depend
 * only on the exact class and the id.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.cart.AbsSimplifiedCart;
import eu.pelravex.vas.impl.items.AbsItemDetails;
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

import unnamed.CartEntryHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DefaultQuantityFactory;
import unnamed.FieldsQuantityFactory;
import unnamed.ItemStatus;
import unnamed.LazyValue;
import unnamed.OptionsInfo;
import unnamed.OrderConfigurable;
import unnamed.ParcelQuantityFactory;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PricedItem;
import unnamed.ProductItem;
import unnamed.QuantityConfigFactory;
import unnamed.QuantityUnitProvider;

@Json
public class ProductDetails extends AbsItemDetails<eu.pelravex.vas.impl.product.details.model.ProductDetails.Product> {
	public static final Parcelable.Creator<eu.pelravex.vas.impl.product.details.model.ProductDetails> CREATOR = new ClassParcelableCreator<eu.pelravex.vas.impl.product.details.model.ProductDetails>(eu.pelravex.vas.impl.product.details.model.ProductDetails.class);

	public ProductDetails(final Parcel in) {
		// The wrapped item type is passed to the base together with the parcel.
		super(in, Product.class);
	}

	public ProductDetails() {
		super();
	}

	public ProductDetails(final Product product) {
		super(product);
	}

	@Json
	public static class Product extends Details implements ProductItem, PricedItem, CartEntryHolder, QuantityUnitProvider, OrderConfigurable {
		public static final Parcelable.Creator<eu.pelravex.vas.impl.product.details.model.ProductDetails.Product> CREATOR = new ClassParcelableCreator<eu.pelravex.vas.impl.product.details.model.ProductDetails.Product>(eu.pelravex.vas.impl.product.details.model.ProductDetails.Product.class);
		@JsonField
		private LazyValue<SimpleQuantityConfig> quantityConfig;
		private BigDecimal price;
		private BigDecimal oldPrice;
		private ProductUnit unit;
		private ProductStatus status;
		private ProductOrderConfig orderConfig;
		private long id;
		/**
		 * getCartEntryId, getQuantity and setQuantity dereference this field, so it must be
		 * non-null. The field constructor, setCartEntry and onDeserialized put an empty entry here
		 * when needed.
		 */
		@JsonField
		private AbsSimplifiedCart.Entry cartEntry;

		public Product() {
			// Each constructor installs its own quantity-config factory and hands it this partly
			// built Product.
			quantityConfig = LazyValue.of(DefaultQuantityFactory.create(this));
		}

		public Product(final long id, final String name, final String definition, final String imageUrl, final BigDecimal mark,
				final List<String> attachments, final List<Property> attributes, final BigDecimal price, final BigDecimal oldPrice, final ProductUnit unit,
				final ProductStatus status, final ProductOrderConfig orderConfig, final AbsSimplifiedCart.Entry cartEntry) {
			super(name, imageUrl, mark, definition, attachments, attributes);
			quantityConfig = LazyValue.of(FieldsQuantityFactory.create(this));
			this.price = price;
			this.oldPrice = oldPrice;
			this.unit = unit;
			this.status = status;
			this.orderConfig = orderConfig;
			this.cartEntry = cartEntry;
			this.id = id;
			// id is assigned just above, so the empty entry built here carries this product's id
			// with a zero quantity.
			createEmptyCartEntry();
		}

		public Product(final Parcel in) {
			super(in);
			quantityConfig = LazyValue.of(ParcelQuantityFactory.create(this));
			// Read order must match writeToParcel exactly: after the base fields come price, old
			// price, unit, status, order config, id, and then the cart entry.
			price = ParcelUtils.readBigDecimal(in);
			oldPrice = ParcelUtils.readBigDecimal(in);
			unit = in.readParcelable(ProductUnit.class.getClassLoader());
			status = in.readParcelable(ProductStatus.class.getClassLoader());
			orderConfig = in.readParcelable(ProductOrderConfig.class.getClassLoader());
			id = in.readLong();
			cartEntry = in.readParcelable(AbsSimplifiedCart.Entry.class.getClassLoader());
		}

		private SimpleQuantityConfig buildQuantityConfig() {
			return QuantityConfigFactory.create(unit, status);
		}

		@Override
		public String getUnitName() {
			return unit.getName();
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			// The base writes first, mirroring the parcel constructor, which reads the super
			// fields before these.
			super.writeToParcel(out, flags);
			ParcelUtils.writeBigDecimal(price, out);
			ParcelUtils.writeBigDecimal(oldPrice, out);
			out.writeParcelable(unit, 0);
			out.writeParcelable(status, 0);
			out.writeParcelable(orderConfig, 0);
			out.writeLong(id);
			out.writeParcelable(cartEntry, 0);
		}

		@Override
		public long getId() {
			return id;
		}

		public void setId(final long id) {
			this.id = id;
		}

		@Override
		public Long getVariantId() {
			return null;
		}

		@Override
		public QuantityConfig getQuantityConfig() {
			return quantityConfig.get();
		}

		@Override
		public Map<String, Object> getParameters() {
			return null;
		}

		@Override
		public BigDecimal getOldPrice() {
			return oldPrice;
		}

		@Override
		public OptionsInfo getOptionsInfo() {
			return orderConfig;
		}

		@Override
		public OrderMode getOrderMode() {
			return orderConfig.getOrderMode();
		}

		@Override
		public ItemStatus getStatus() {
			return status;
		}

		@Override
		public BigDecimal getPriceValue() {
			return price;
		}

		@Override
		public int hashCode() {
			// Folds the 64-bit id into 32 bits. For example, id 4294967297 has high word 1 and low
			// word 1, so the XOR gives 4294967296, whose low 32 bits are 0.
			return (int) (id ^ (id >>> 32));
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			// Uses an exact class match rather than instanceof, so subclasses never equal a
			// Product; beyond that only id is compared.
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			}

			final eu.pelravex.vas.impl.product.details.model.ProductDetails.Product other = (eu.pelravex.vas.impl.product.details.model.ProductDetails.Product) obj;
			if (id != other.id) {
				return false;
			}
			return true;
		}

		public AbsSimplifiedCart.Entry getCartEntry() {
			return cartEntry;
		}

		public void setCartEntry(AbsSimplifiedCart.Entry cartEntry) {
			this.cartEntry = cartEntry;

			// A null entry is replaced by an empty one, which keeps the quantity delegates below
			// usable.
			if (cartEntry == null) {
				createEmptyCartEntry();
			}
		}

		@Override
		public Long getCartEntryId() {
			return cartEntry.getCartEntryId();
		}

		@Override
		public BigDecimal getQuantity() {
			return cartEntry.getQuantity();
		}

		@Override
		public void setQuantity(BigDecimal quantity) {
			cartEntry.setQuantity(quantity);
		}

		@Override
		public QuantityUnit getQuantityUnit() {
			return unit;
		}

		private void createEmptyCartEntry() {
			// Uses getId() at call time, so a later setId does not update the id held by this
			// entry.
			cartEntry = new AbsSimplifiedCart.Entry(getId(), null, BigDecimal.ZERO);
		}

		@Override
		public void onDeserialized() {
			// Replaces whatever cart entry is present after deserialization with an empty one for
			// the current id.
			createEmptyCartEntry();
		}
	}
}
