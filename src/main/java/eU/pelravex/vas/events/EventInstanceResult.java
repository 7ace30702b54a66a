/*
 * Typed response holding one EventInfo, with parcel handling inherited from TypedResponse.
 */
package eu.pelravex.vas.events;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.event.EventInfo;

public class EventInstanceResult extends TypedResponse<EventInfo> {

    public static final Parcelable.Creator<EventInstanceResult> CREATOR = new ParcelCreator<>(EventInstanceResult.class);

    protected EventInstanceResult(Parcel in) {
        super(in);
    }

    /**
     * Public no-argument constructor, next to the Parcel one, for building empty instances.
     */
    public EventInstanceResult() {
        super();
    }
}
