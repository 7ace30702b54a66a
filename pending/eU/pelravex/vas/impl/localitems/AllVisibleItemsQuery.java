/*
 * Storage query without parameters that asks LocalItemsStorage for all visible local items. It
 * holds no state, so parceling writes nothing and the parcel constructor reads nothing.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.system.db.StorageQuery;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

public class AllVisibleItemsQuery extends StorageQuery<List<LocalItem>, LocalItemsStorage>
{
	public static final Parcelable.Creator<AllVisibleItemsQuery> CREATOR = new ClassParcelableCreator<>(AllVisibleItemsQuery.class);

	public AllVisibleItemsQuery()
	{
	}

	/**
	 * Reads nothing, to match writeToParcel and keep the parcel in step.
	 */
	protected AllVisibleItemsQuery(Parcel in)
	{
	}

	@Override
	protected List<LocalItem> runQuery(LocalItemsStorage service)
	{
		return service.getAllVisibleItems();
	}

	@Override
	public Class<LocalItemsStorage> getServiceClass()
	{
		return LocalItemsStorage.class;
	}

	/**
	 * Writes nothing, since the query has no fields to preserve.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
	}
}
