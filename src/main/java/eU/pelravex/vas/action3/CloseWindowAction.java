/*
 * Typed JSON model of type CLOSE_WINDOW with no fields of its own, so TypedJsonModel does all of
 * its parceling.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

/**
 * Action to close the current window.
 */
@Json
public class CloseWindowAction extends TypedJsonModel
{
	public static final Parcelable.Creator<CloseWindowAction> CREATOR = new ParcelCreator<CloseWindowAction>(CloseWindowAction.class);

	public CloseWindowAction()
	{
		super(ActionType.CLOSE_WINDOW);
	}

	protected CloseWindowAction(Parcel in)
	{
		super(in);
	}
}
