/*
 * Typed JSON model of type REPEAT_OPERATION that holds nothing beyond TypedJsonModel. Its tag in
 * the ActionType table is repeatOperation, without the Action suffix most tags carry.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

/**
 * Action to repeat the current operation.
 */
@Json
public class RepeatOperationAction extends TypedJsonModel
{
	
	public static final Parcelable.Creator<RepeatOperationAction> CREATOR = new ParcelCreator<RepeatOperationAction>(RepeatOperationAction.class);

	public RepeatOperationAction()
	{
		super(ActionType.REPEAT_OPERATION);
	}

	protected RepeatOperationAction(Parcel in)
	{
	    super(in);
	}
}
