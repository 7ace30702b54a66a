/*
 * Repeat-operation dynamic action with no fields of its own, tagged with
 * ActionType.REPEAT_OPERATION and mapped to the repeatOperation XML element.
 */
package eu.pelravex.vas.impl.actions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = RepeatOperationParam.REPEAT_OPERATION)
public class RepeatOperationParam extends BaseDynamicAction {

	public static final Parcelable.Creator<RepeatOperationParam> CREATOR = new ClassParcelableCreator<RepeatOperationParam>(RepeatOperationParam.class);
	public static final String REPEAT_OPERATION = "repeatOperation";

	public RepeatOperationParam() {
		super(ActionType.REPEAT_OPERATION);
	}

	/**
	 * All parcel state is read by the base class.
	 */
	protected RepeatOperationParam(Parcel source) {
		super(source);
	}

}
