/*
 * Value object for paging state: an offset and a has-more flag, bound as Simple XML elements and
 * parceled as an int followed by a boolean.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import unnamed.PagingState;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class PageResult implements Parcelable, PagingState {

	public static final Parcelable.Creator<PageResult> CREATOR = new ClassParcelableCreator<>(PageResult.class);

	@Element
	private int offset;
	@Element
	private boolean hasMore;

	public PageResult() {
	}

	public PageResult(int offset, boolean hasMore) {
		this.offset = offset;
		this.hasMore = hasMore;
	}

	/**
	 * The read order must mirror writeToParcel: offset first, then the flag.
	 */
	protected PageResult(Parcel in) {
		offset = in.readInt();
		hasMore = ParcelUtils.readBoolean(in);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(offset);
		ParcelUtils.writeBoolean(hasMore, dest);
	}

	@Override
	public int getCurrentOffset() {
		return offset;
	}

	@Override
	public boolean hasMore() {
		return hasMore;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of the getClass() comparison, an instance of a subclass never equals a plain
		// PageResult.
		if (o == null || getClass() != o.getClass()) return false;

		PageResult that = (PageResult) o;

		if (offset != that.offset) return false;
		return hasMore == that.hasMore;

	}

	@Override
	public int hashCode() {
		// E.g. offset 20 with hasMore true gives 31*20+1 = 621; this uses the same two fields as
		// equals, so equal objects hash alike.
		int result = offset;
		result = 31 * result + (hasMore ? 1 : 0);
		return result;
	}
}
