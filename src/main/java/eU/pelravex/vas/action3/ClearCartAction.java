/*
 * Contextual action that carries the CLEAR_CART type and can be restored from a Parcel through
 * CREATOR. setOperation returns a new instance bound to the given location-aware context and does
 * not change this one.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

/**
 * Action to clear cart.
 */
@Json
class ClearCartAction extends ContextualActionBase
{

	public static final Parcelable.Creator<ClearCartAction> CREATOR = new ParcelCreator<ClearCartAction>(ClearCartAction.class);

	ClearCartAction()
	{
        // ActionType here is the action2 enum through the single-type import, not the enum of the
        // same name in this package.
        super(ActionType.CLEAR_CART);
    }

	public ClearCartAction(Parcel in)
	{
		super(in);
	}

	ClearCartAction(LocationAwareContext context)
	{
		super(context, ActionType.CLEAR_CART);
	}

	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context)
	{
		return new ClearCartAction(context);
	}
}
