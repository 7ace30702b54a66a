/*
 * Parcelable, JSON-mapped cart model: an abstract list of entries plus the CartEntry type.
 * Subclasses read the list back through the protected constructor with their element's Parcelable
 * creator, matching the writeTypedList in writeToParcel. The lookup methods scan linearly and
 * return the first match or null. As an InfiniteListSource it reports no more pages and a count of
 * zero, whatever entries it holds.
 */
package eu.pelravex.vas.impl.cart;

import app.json.MapAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import listing.InfiniteListSource;

@Json
public abstract class CartEntryList<E extends CartEntryList.CartEntry> implements Parcelable, InfiniteListSource {

	/**
	 * Null until it is set or read from a parcel; the finders iterate it directly.
	 */
	private List<E> entries;

	protected CartEntryList(Parcel source, Parcelable.Creator<E> creator) {
		entries = ParcelUtils.readTypedList(source, creator);
	}

	protected CartEntryList() {
	}

	public CartEntry findEntryByProductId(long productId) {
		for (E entry : entries) {
			if (entry.getProductId() == productId) {
				return entry;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public CartEntry findEntryByEntryId(Long entryId) {
		for (E entry : entries) {
			// Compares with equals on the entry's id, so ids match by value: a Long 5 matches an
			// entry with id 5 even when they are different objects.
			if (entry.getEntryId().equals(entryId)) {
				return entry;
			}
		}
		return null;
	}

	public void setEntries(List<E> entries) {
		this.entries = entries;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public int count() {
		return 0;
	}

	public List<E> getEntries() {
		return entries;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(entries);

	}

	@Json
	public static class CartEntry implements Parcelable, Parametrized, HasLinkedId, QuantityEditor {

		public static final Parcelable.Creator<CartEntry> CREATOR = new ParcelCreator<CartEntry>(CartEntry.class);

		private long productId;

		private Long entryId;

		private Long variantId;

		private BigDecimal quantity;

		@JsonAdapter(MapAdapter.class)
		private Map<String, Object> params;

		/**
		 * Reads fields in the same order writeToParcel writes them: product id, entry id, variant
		 * id, quantity, params. A change on either side needs the same change on the other.
		 */
		public CartEntry(Parcel source) {
			productId = source.readLong();
			// The ids are boxed and written with writeValue, so a null id survives the round trip.
			entryId = (Long)source.readValue(Long.class.getClassLoader());
			variantId = (Long)source.readValue(Long.class.getClassLoader());
			quantity = ParcelUtils.readBigDecimal(source);
			params = ParcelUtils.readStringMap(source);
		}

		public CartEntry(long productId, Long entryId, Long variantId, BigDecimal quantity, Map<String, Object> params) {
			this.productId = productId;
			this.entryId = entryId;
			this.variantId = variantId;
			this.quantity = quantity;
			this.params = params;
		}

		public CartEntry() {
		}

		public Long getEntryId() {
			return entryId;
		}

		@Override
		public void setQuantity(BigDecimal quantity) {
			this.quantity = quantity;
		}

		public long getProductId() {
			return productId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public void setProductId(long productId) {
			this.productId = productId;
		}

		@Override
		public Map<String, Object> getParameters() {
			return params;
		}

		@Override
		public BigDecimal getQuantity() {
			return quantity;
		}

		@Override
		public Long getLinkedId() {
			// The variant id is what this entry exposes as its linked id.
			return variantId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(productId);
			dest.writeValue(entryId);
			dest.writeValue(variantId);
			ParcelUtils.writeBigDecimal(quantity, dest);
			ParcelUtils.writeStringMap(params, dest);
		}
	}

}
