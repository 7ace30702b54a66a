/*
 * Storage query returning local items for a list of tags, passed as given to getItemsForTags. The
 * list is parceled as a string list and compared with List.equals, so two queries match only with
 * the same tags in the same order.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.system.db.StorageQuery;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

public class ItemsForTagsQuery extends StorageQuery<List<LocalItem>, LocalItemsStorage>
{
	public static final Parcelable.Creator<ItemsForTagsQuery> CREATOR = new ClassParcelableCreator<>(ItemsForTagsQuery.class);

	private final List<String> tags;

	public ItemsForTagsQuery(final List<String> tags)
	{
		// Keeps the caller's list by reference, so later changes to it alter this query's result,
		// equality and hash.
		this.tags = tags;
	}

	protected ItemsForTagsQuery(final Parcel in)
	{
		// A fresh ArrayList is needed because readStringList fills an existing list rather than
		// returning one.
		tags = new ArrayList<String>();
		in.readStringList(tags);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeStringList(tags);
	}

	@Override
	protected List<LocalItem> runQuery(final LocalItemsStorage service)
	{
		return service.getItemsForTags(tags);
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
		// Requires an exact class match, so subclasses never compare equal.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ItemsForTagsQuery that = (ItemsForTagsQuery) o;

		return tags != null ? tags.equals(that.tags) : that.tags == null;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		return result;
	}
}
