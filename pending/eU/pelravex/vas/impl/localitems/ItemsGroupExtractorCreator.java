/*
 * Parcelable factory for a GroupKeyExtractor that turns a list of LocalItem into
 * SimpleGroupedItems keyed by String. Each instance carries one group key. That key is parceled as
 * a string and alone decides equality and hash, so creators with the same key compare equal.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.base.ParcelableNoParametrizedCreator;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.GroupKeyExtractor;
import unnamed.Supplier;

public class ItemsGroupExtractorCreator implements ParcelableNoParametrizedCreator
{
	public static final Parcelable.Creator<ItemsGroupExtractorCreator> CREATOR = new ClassParcelableCreator<>(ItemsGroupExtractorCreator.class);

	private final String groupKey;

	@Override
	public Object createFunction()
	{
		return createExtractor();
	}

	public ItemsGroupExtractorCreator(String groupKey)
	{
		this.groupKey = groupKey;
	}

	protected ItemsGroupExtractorCreator(Parcel in)
	{
		this.groupKey = in.readString();
	}

	/**
	 * Builds a new extractor on each call and passes groupKey through unchanged, null included.
	 */
	public Supplier<List<LocalItem>, SimpleGroupedItems<LocalItem, String>> createExtractor()
	{
		return new GroupKeyExtractor<LocalItem, String>(groupKey);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(groupKey);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ItemsGroupExtractorCreator that = (ItemsGroupExtractorCreator) o;

		if (groupKey != null ? !groupKey.equals(that.groupKey) : that.groupKey != null)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Agrees with equals: every instance with a null key hashes to 0.
		return groupKey != null ? groupKey.hashCode() : 0;
	}
}
