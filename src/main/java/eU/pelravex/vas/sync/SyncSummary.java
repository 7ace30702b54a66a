package eu.pelravex.vas.sync;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Emptyable;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * A data structure that combines three lists of items.
 * 
 * @param <Item> type of an item
 */
public class SyncSummary<Item extends Parcelable> implements Parcelable, Emptyable {
	public static final Parcelable.Creator<SyncSummary> CREATOR = new ClassParcelableCreator<SyncSummary>(SyncSummary.class);
	private final List<Item> first;
	private final List<Item> second;
	private final List<Item> third;

	/**
	 * Lists are stored as given, not copied. A null list makes isEmpty throw.
	 */
	public SyncSummary(@NonNull List<Item> added, @NonNull List<Item> updated, @NonNull List<Item> removed) {
		// first holds the added items, second the updated, third the removed.
		this.first = added;
		this.second = updated;
		this.third = removed;
	}
	
	protected SyncSummary(Parcel in) {
		// The three lists are read in the order writeToParcel writes them.
		this.first = ParcelUtils.readParcelableList(in);
		this.second = ParcelUtils.readParcelableList(in);
		this.third = ParcelUtils.readParcelableList(in);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		ParcelUtils.writeParcelableList(first, parcel);
		ParcelUtils.writeParcelableList(second, parcel);
		ParcelUtils.writeParcelableList(third, parcel);
	}

	/**
	 * Provides the first list.
	 * @return
	 * Not null.
	 */
	public List<Item> getFirst() {
		return first;
	}

	/**
	 * Provides the second list.
	 * @return
	 * Not null.
	 */
	public List<Item> getSecond() {
		return second;
	}

	/**
	 * Provides the third list.
	 * @return
	 * Not null.
	 */
	public List<Item> getThird() {
		return third;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		// True only when all three lists are empty.
		return first.isEmpty() && second.isEmpty() && third.isEmpty();
	}
}
