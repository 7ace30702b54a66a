/*
 * Cycle event that also carries an action type and a parameter. It is parcelled as the cycle enum
 * followed by the type and then the parameter, through the class-based creator.
 */
package eu.pelravex.vas.actions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.operations.event.OperationCycle;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ParamHolder;
import unnamed.TypeHolder;
import eu.pelravex.vas.action2.CycleEvent;

public class ActionCycleEvent<Type, Param> extends CycleEvent implements Parcelable,
		ParamHolder<Param>, TypeHolder<Type>
{
	private Type type;
	private Param param;

	public static final Parcelable.Creator<ActionCycleEvent> CREATOR = new ClassParcelableCreator<>(
			ActionCycleEvent.class);

	public ActionCycleEvent(OperationCycle cycle, Type type, Param param)
	{
		super(cycle);
		this.type = type;
		this.param = param;
	}

	/**
	 * Reads the cycle, type and parameter in the order writeToParcel writes them, so the two
	 * methods must change together or every later value is misread.
	 */
	protected ActionCycleEvent(Parcel in)
	{
		super(ParcelUtils.readEnum(in, OperationCycle.VALUES));
		type = ParcelUtils.readObject(in);
		param = ParcelUtils.readObject(in);
	}

	@Override
	public Type getType()
	{
		return type;
	}

	@Override
	public Param getParam()
	{
		return param;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ParcelUtils.writeEnum(dest, getCycle());
		ParcelUtils.writeObject(type, dest);
		ParcelUtils.writeObject(param, dest);
	}
}
