/*
 * Dynamic action of type LOAD_ACTION that names another action by id, read from XML root
 * loadAction or from JSON. In a parcel the id follows the base action's fields. Equality accepts
 * any LoadActionParam with the same id that the base class also considers equal.
 */
package eu.pelravex.vas.impl.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.loadaction.LoadActionParam;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = SimpleLoadActionParam.LOAD_ACTION)
@Json
public class SimpleLoadActionParam extends BaseDynamicAction implements LoadActionParam
{
	public static final String LOAD_ACTION = "loadAction";
	public static final Parcelable.Creator<SimpleLoadActionParam> CREATOR = new ClassParcelableCreator<>(SimpleLoadActionParam.class);

	private long actionId;

	public SimpleLoadActionParam(@Element(name = "actionId") long actionId)
	{
		super(ActionType.LOAD_ACTION);
		this.actionId = actionId;
	}
	protected SimpleLoadActionParam(Parcel in)
	{
		super(in);
		actionId = in.readLong();
	}
	/**
	 * Leaves actionId at 0.
	 */
	protected SimpleLoadActionParam()
	{
		super(ActionType.LOAD_ACTION);
	}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Base fields first, then the id, matching the order the parcel constructor reads.
		super.writeToParcel(dest, flags);
		dest.writeLong(actionId);
	}

	@Override
	@Element(name = "actionId")
	public long getActionId()
	{
		return actionId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// instanceof on the interface lets other LoadActionParam types compare equal, subject to
		// super.equals.
		if (!(o instanceof LoadActionParam))
			return false;
		if (!super.equals(o))
			return false;

		LoadActionParam that = (LoadActionParam) o;

		return actionId == that.getActionId();
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Folds the 64-bit id into 32 bits as Long.hashCode does; for example, id 1 gives 1 XOR 0
		// = 1, added to 31 times the base hash.
		result = 31 * result + (int) (actionId ^ (actionId >>> 32));
		return result;
	}

}
