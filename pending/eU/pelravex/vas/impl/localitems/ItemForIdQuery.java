/*
 * Storage query that looks up one LocalItem by id. runQuery casts the storage to
 * LocalItemsStorage, and getItemForId passes the stored id to it. The id is the only value
 * parceled.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.system.db.StorageQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import com.dorrebex.android.toolkit.storage.Storage;

public class ItemForIdQuery extends StorageQuery
{
	public static final Parcelable.Creator<ItemForIdQuery> CREATOR = new ClassParcelableCreator<>(ItemForIdQuery.class);
	private long itemId;

	/**
	 * With the raw StorageQuery type the service arrives as Storage; the cast throws
	 * ClassCastException for any other storage.
	 */
	@Override
	protected Object runQuery(Storage service)
	{
		return getItemForId((LocalItemsStorage) service);
	}

	public ItemForIdQuery(long id)
	{
		itemId = id;
	}

	public ItemForIdQuery(Parcel in)
	{
		itemId = in.readLong();
	}

	protected LocalItem getItemForId(LocalItemsStorage service)
	{
		return service.getItemForId(itemId);
	}

	@Override
	public Class<LocalItemsStorage> getServiceClass()
	{
		return LocalItemsStorage.class;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(itemId);
	}

}
