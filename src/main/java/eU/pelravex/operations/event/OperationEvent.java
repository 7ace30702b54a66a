/*
 * Parcelable event holding a type and a parameter, each written and read through the ParcelUtils
 * object helpers. Reading takes type then param, the same order writeToParcel uses, so subclasses
 * call super first and append their own fields afterwards.
 */
package eu.pelravex.operations.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Basic structure of {@link OperationEvent} object.
 *
 * @param <P>    parameter type
 */
public class OperationEvent<Type, P> implements Parcelable {

	public static final Creator<OperationEvent> CREATOR = new Creator<OperationEvent>() {
		@Override
		public OperationEvent createFromParcel(Parcel source) {
			return new OperationEvent(source);
		}

		@Override
		public OperationEvent[] newArray(int size) {
			return new OperationEvent[size];
		}
	};
	private Type type;
	private P param;

	/**
	 * Protected, so instances come from subclasses, this package or the CREATOR.
	 */
	protected OperationEvent(Type type, P param) {
		this.type = type;
		this.param = param;
	}

	protected OperationEvent(Parcel source) {
		this.type = ParcelUtils.readObject(source);
		this.param = ParcelUtils.readObject(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Type getType() {
		return type;
	}

	public P getParam() {
		return param;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(this.type, dest);
		ParcelUtils.writeObject(this.param, dest);
	}

}
