/*
 * Parcelable JSON model with no fields of its own. The public constructor always sets the type to
 * DO_NOTHING, and the Parcel constructor restores whatever type the superclass reads.
 */
package eu.pelravex.vas.action2;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

@Json
public class DoNothingAction extends TypedJsonModel {
    public static final Parcelable.Creator<DoNothingAction> CREATOR = new ParcelCreator<>(DoNothingAction.class);

    protected DoNothingAction(Parcel in) {
        super(in);
    }

    public DoNothingAction() {
        super(ActionType.DO_NOTHING);
    }
}
