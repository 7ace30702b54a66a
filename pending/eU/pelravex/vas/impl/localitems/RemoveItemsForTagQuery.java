/*
 * Storage query that asks LocalItemsStorage to remove the items for one tag. runQuery casts the
 * storage and calls removeItemsForTag, which returns null because the call yields no data. The tag
 * is the only value parceled.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.system.db.StorageQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import com.dorrebex.android.toolkit.storage.Storage;

public class RemoveItemsForTagQuery extends StorageQuery
{

	public static final Parcelable.Creator<RemoveItemsForTagQuery> CREATOR = new ClassParcelableCreator<>(RemoveItemsForTagQuery.class);
	private String tag;

	@Override
	protected Object runQuery(Storage service)
	{
		// The cast throws ClassCastException if the storage is not a LocalItemsStorage.
		return removeItemsForTag((LocalItemsStorage) service);
	}

	public RemoveItemsForTagQuery(String tag)
	{
		this.tag = tag;
	}

	protected RemoveItemsForTagQuery(Parcel in)
	{
		this.tag = in.readString();
	}

	protected Void removeItemsForTag(LocalItemsStorage service)
	{
		service.removeItemsForTag(tag);
		// Void admits only null, so the result signals completion only.
		return null;
	}

	@Override
	public Class<LocalItemsStorage> getServiceClass()
	{
		return LocalItemsStorage.class;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(tag);
	}

}
