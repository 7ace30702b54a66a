/*
 * Typed response holding SyncItems, parcelable through the base class; the no-argument constructor
 * leaves any result to the base class.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class LocalItemsResult extends TypedResponse<SyncItems>
{
	public static final Parcelable.Creator<LocalItemsResult> CREATOR = new ClassParcelableCreator<>(LocalItemsResult.class);

	public LocalItemsResult()
	{
	}

	public LocalItemsResult(Parcel in)
	{
		super(in);
	}

}
