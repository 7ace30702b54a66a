/*
 * Action with the fixed DO_NOTHING type and no other data, mapped to the XML root element
 * doNothingAction.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.action2.ActionType;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = DoNothingActionParam.DO_NOTHING_ACTION)
public class DoNothingActionParam extends BaseDynamicAction
{
	public static final String DO_NOTHING_ACTION = "doNothingAction";

	/**
	 * Its own creator, so unparcelling yields this class rather than the base class.
	 */
	public static final Parcelable.Creator<DoNothingActionParam> CREATOR = new ClassParcelableCreator<>(DoNothingActionParam.class);

	public DoNothingActionParam()
	{
		super(ActionType.DO_NOTHING);
	}

	protected DoNothingActionParam(Parcel in)
	{
		super(in);
	}
}
