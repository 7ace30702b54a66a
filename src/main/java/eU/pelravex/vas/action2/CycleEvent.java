/*
 * Parcelable event that carries an OperationCycle phase, a payload of type Type (returned by get)
 * and an argument of type Param (returned by getParam).
 */
package eu.pelravex.vas.action2;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.vas.matchers.ParamProvider;
import eu.pelravex.vas.matchers.Supplier;
import eu.pelravex.vas.query.CycleHolder;

public class CycleEvent<Type, Param> extends CycleHolder implements ParamProvider<Param>, Supplier<Type>, Parcelable {

	public static final Creator<CycleEvent> CREATOR = new ParcelCreator<>(CycleEvent.class);

	private Type payload;
	private Param argument;

	/**
	 * The read order must match writeToParcel (cycle enum, then payload, then argument), or the
	 * fields would swap on unparceling.
	 */
	protected CycleEvent(Parcel parcel) {
		super(ParcelUtils.readEnum(parcel, OperationCycle.class));
		payload = ParcelUtils.readObject(parcel);
		argument = ParcelUtils.readObject(parcel);
	}

    public CycleEvent(OperationCycle cycle, Type payload, Param argument) {
		super(cycle);
		this.payload = payload;
		this.argument = argument;
    }

	@Override
	public Param getParam() {
		return argument;
	}

	@Override
	public Type get() {
		return payload;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is mirrored by the Parcel constructor.
		ParcelUtils.writeEnum(dest, getCycle());
		ParcelUtils.writeObject(payload, dest);
		ParcelUtils.writeObject(argument, dest);
	}
}
