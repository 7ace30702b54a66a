/*
 * Base class for lightweight cart results: a flat list of entries, each with a product id, an
 * optional cart entry id and a quantity. Subclasses choose the entry type and pass its Parcel
 * creator to the Parcel constructor. The class reports itself as a single unpaged result and
 * offers linear lookups by product id or by cart entry id.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import unnamed.PagedResult;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.amount2.QuantitySetter;

@Json
public abstract class AbsSimplifiedCart<E extends AbsSimplifiedCart.Entry> implements Parcelable, PagedResult {
	private List<E> entries;

	/**
	 * The creator determines which concrete entry class is rebuilt from the typed list that
	 * writeToParcel wrote.
	 */
	public AbsSimplifiedCart(Parcel source, Creator<E> creator) {
		this.entries = ParcelUtils.readTypedList(source, creator);
	}

	public AbsSimplifiedCart() {
	}

	public List<E> getEntries() {
		return entries;
	}

	public void setEntries(List<E> entries) {
		this.entries = entries;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(entries);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This result is always a single page: there are no more results and the offset stays 0.
	 */
	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public int getCurrentOffset() {
		return 0;
	}

	/**
	 * Scans linearly and returns the first match or null. The entries list must be set, or the
	 * loop throws NullPointerException.
	 */
	public Entry findEntryByProductId(long productId) {
		for (Entry entry : entries) {
			if (entry.getProductId() == productId) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Calls equals on each entry's id, so an entry with a null cart entry id throws
	 * NullPointerException. A null argument matches nothing and the method returns null.
	 */
	public Entry findEntryByCartEntryId(Long id) {
		for (Entry e : entries) {
			if (e.getCartEntryId().equals(id)) {
				return e;
			}
		}
		return null;
	}

	@Json
	public static class Entry implements Parcelable, QuantitySetter {
		public static final Parcelable.Creator<Entry> CREATOR = new ClassParcelableCreator<Entry>(
				Entry.class);

		private long productId;

		private Long entryId;

		private BigDecimal quantity;

		public Entry(long productId, Long entryId, BigDecimal quantity) {
			this.productId = productId;
			this.entryId = entryId;
			this.quantity = quantity;
		}

		public Entry() {
		}

		/**
		 * entryId is written with writeValue, so a null id survives the round trip; the read order
		 * matches writeToParcel.
		 */
		public Entry(Parcel source) {
			productId = source.readLong();
			entryId = (Long) source.readValue(Long.class.getClassLoader());
			quantity = ParcelUtils.readBigDecimal(source);
		}

		public long getProductId() {
			return productId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public Long getCartEntryId() {
			return entryId;
		}

		public BigDecimal getQuantity() {
			return quantity;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(productId);
			dest.writeValue(entryId);
			ParcelUtils.writeBigDecimal(quantity, dest);
		}

		@Override
		public void setQuantity(BigDecimal quantity) {
			this.quantity = quantity;
		}

		public void setProductId(long productId) {
			this.productId = productId;
		}

	}
}
