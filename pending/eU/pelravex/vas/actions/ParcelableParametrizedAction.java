/*
 * Combines Parcelable and Observable for actions that can be parcelled and executed with a
 * parameter.
 */
package eu.pelravex.vas.actions;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Observable;
import unnamed.SingletonParcelableCreator;

public interface ParcelableParametrizedAction<P> extends Parcelable, Observable<P>
{
	/**
	 * No-op action: nothing is written to the parcel and execute ignores its argument, so one
	 * shared instance serves every use.
	 */
	public static class Empty implements ParcelableParametrizedAction<Object>
	{
		public static final Empty INSTANCE = new Empty();

		public static final Parcelable.Creator<Empty> CREATOR = new SingletonParcelableCreator<>(Empty.class, INSTANCE);

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{

		}

		@Override
		public void execute(Object param)
		{

		}
	}
}
