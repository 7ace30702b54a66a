/*
 * Typed JSON model of type WARNING_ACTION with no fields of its own. It is built empty or restored
 * from a Parcel through CREATOR.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

@Json
public class WarningAction extends TypedJsonModel
{

	public static final Parcelable.Creator<WarningAction> CREATOR = new ParcelCreator<WarningAction>(WarningAction.class);
	
	public WarningAction()
	{
		super(ActionType.WARNING_ACTION);
	}
	
	protected WarningAction(Parcel in)
	{
		super(in);
	}
}
