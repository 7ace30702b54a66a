/*
 * Storage query returning the local items for one tag. The tag is the query's only state: it is
 * carried across parcels with writeString and readString, and it is included in equals and
 * hashCode, so queries for the same tag compare equal.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.system.db.StorageQuery;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

public class ItemsForTagQuery extends StorageQuery<List<LocalItem>, LocalItemsStorage>
{
	public static final Parcelable.Creator<ItemsForTagQuery> CREATOR = new ClassParcelableCreator<>(ItemsForTagQuery.class);

	/**
	 * May be null; equals and hashCode treat null as a value of its own.
	 */
	private final String tag;

	public ItemsForTagQuery(final String tag)
	{
		this.tag = tag;
	}

	protected ItemsForTagQuery(final Parcel in)
	{
		tag = in.readString();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeString(tag);
	}

	@Override
	protected List<LocalItem> runQuery(final LocalItemsStorage service)
	{
		return service.getItemsForTag(tag);
	}

	@Override
	public Class<LocalItemsStorage> getServiceClass()
	{
		return LocalItemsStorage.class;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Requires an exact class match, so a subclass never equals this query even with the same
		// tag.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ItemsForTagQuery that = (ItemsForTagQuery) o;

		return tag != null ? tag.equals(that.tag) : that.tag == null;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Combines with multiplier 31; a null tag contributes 0, so a super hash h gives 31*h.
		result = 31 * result + (tag != null ? tag.hashCode() : 0);
		return result;
	}
}
