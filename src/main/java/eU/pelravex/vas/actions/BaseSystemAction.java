/*
 * Parcelable wrapper around a single string value, written to and read from the parcel as one
 * string.
 */
package eu.pelravex.vas.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class BaseSystemAction implements Parcelable
{
	private String value;

	public BaseSystemAction()
	{
	}

	public BaseSystemAction(String value)
	{
		this.value = value;
	}

	public static final Parcelable.Creator<BaseSystemAction> CREATOR = new ClassParcelableCreator<>(
			BaseSystemAction.class);

	@Override
	public int describeContents()
	{
		return 0;
	}

	public BaseSystemAction(Parcel in)
	{
		value = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(value);
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Equal only to an object of exactly the same class with an equal value; two null values count
	 * as equal, and hashCode follows the same rule.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		BaseSystemAction that = (BaseSystemAction) o;

		return value != null ? value.equals(that.value) : that.value == null;

	}

	@Override
	public int hashCode()
	{
		return value != null ? value.hashCode() : 0;
	}
}
