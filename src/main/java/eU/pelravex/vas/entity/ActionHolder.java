/*
 * Holds one ParcelableTarget and hands it out through ActionSource, so that an action can ride
 * inside a Parcel or be read from JSON. The JSON field goes through TypedValueAdapter. The Parcel
 * constructor reads exactly the one parcelable that writeToParcel writes, so the two must change
 * together.
 */
package eu.pelravex.vas.entity;

import app.json.TypedValueAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.model.json.Json;

import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;

@Json
public class ActionHolder implements Parcelable, ActionSource {
    public static final Parcelable.Creator<ActionHolder> CREATOR = new ParcelCreator<ActionHolder>(ActionHolder.class);

    @JsonAdapter(TypedValueAdapter.class)
    private ParcelableTarget action;

    protected ActionHolder() {
    }

    protected ActionHolder(Parcel in) {
        // Resolves the target's concrete class with this class's loader; it must mirror the single
        // writeParcelable call in writeToParcel.
        action = in.readParcelable(getClass().getClassLoader());
    }

    public ActionHolder(ParcelableTarget action) {
        this.action = action;
    }

    @Override
    public ParcelableTarget getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(action, 0);
    }
}
