/*
 * Typed JSON action of type LOAD_ACTION carrying one id, which is returned as the timestamp so
 * that loaders taking Timestamped values can read it. writeToParcel writes the id after the
 * superclass fields, in the same order the parcel constructor reads it back.
 */
package eu.pelravex.vas.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import clock.Timestamped;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

/**
 * Action requesting the load of an action by its id.
 */
@Json
public class LoadActionRequest
    extends TypedJsonModel
    implements Timestamped {

    public static final Parcelable.Creator<LoadActionRequest> CREATOR = new ParcelCreator<LoadActionRequest>(LoadActionRequest.class);
    private long actionId;

    @SuppressWarnings("unused")
    protected LoadActionRequest() {
        // actionId keeps its default of 0 until it is set from outside.
        super(ActionType.LOAD_ACTION);
    }

    protected LoadActionRequest(Parcel parcel) {
        super(parcel);
        this.actionId = parcel.readLong();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Any Timestamped passes this check, so the id is compared through getTimestamp rather
        // than by requiring the same class; the superclass check can still reject the object.
        if (!(o instanceof Timestamped)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        Timestamped thatObj = (Timestamped) o;

        return actionId == thatObj.getTimestamp();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (actionId ^ (actionId >>> 32));
        return result;
    }

    @Override
    public long getTimestamp() {
        return actionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(actionId);
    }
}
