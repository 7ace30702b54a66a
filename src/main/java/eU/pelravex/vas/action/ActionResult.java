/*
 * Typed response whose result is the parcelable target of a loaded action; getAction returns that
 * same result for ActionSource users.
 */
package eu.pelravex.vas.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.entity.TypedResponse;

public class ActionResult extends TypedResponse<ParcelableTarget> implements ActionSource {

    public static final Parcelable.Creator<ActionResult> CREATOR = new ParcelCreator<ActionResult>(ActionResult.class);

    public ActionResult() { }

    /**
     * Parcel fields are read entirely by TypedResponse.
     */
    public ActionResult(Parcel in) {
        super(in);
    }

    @Override
    public ParcelableTarget getAction() {
        return getResult();
    }
}
