/*
 * Typed response carrying a ParcelableDynamicAction, exposed through ActionHolder so callers can
 * read the loaded action without knowing the response type.
 */
package eu.pelravex.vas.impl.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.entity.TypedResponse;

import unnamed.ActionHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;

public class LoadActionResult extends TypedResponse<ParcelableDynamicAction> implements ActionHolder
{
	public static final Parcelable.Creator<LoadActionResult> CREATOR = new ClassParcelableCreator<>(LoadActionResult.class);

	public LoadActionResult()
	{
	}

	public LoadActionResult(Parcel in)
	{
		super(in);
	}

	/**
	 * Delegates to getResult, so the action is whatever the response holds.
	 */
	@Override
	public ParcelableDynamicAction getAction()
	{
		return getResult();
	}

}
