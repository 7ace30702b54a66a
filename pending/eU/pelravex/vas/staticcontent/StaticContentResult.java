/*
 * Pairs a loaded value of any type with a StaticContentStatus and carries both through a Parcel.
 * writeToParcel and the Parcel constructor handle the value first and the status second. A change
 * to either method must keep that order in the other.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.base.interfaces.ValueGetter;

public class StaticContentResult<R> implements Parcelable, ValueGetter<R> {
	public static final Parcelable.Creator<StaticContentResult> CREATOR = new ClassParcelableCreator<StaticContentResult>(StaticContentResult.class);
	private R value;
	private StaticContentStatus status;
	
	public StaticContentResult(R value, StaticContentStatus status) {
		this.value = value;
		this.status = status;
	}
	
	protected StaticContentResult(Parcel in) {
		this.value = ParcelUtils.readObject(in);
		// The enum read is given StaticContentStatus.VALUES to resolve the constant.
		this.status = ParcelUtils.readEnum(in, StaticContentStatus.VALUES);
	}

	@Override
	public R getValue() {
		return value;
	}

	public StaticContentStatus getStatus() {
		return status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(value, dest);
		ParcelUtils.writeEnum(dest, status);
	}
}
