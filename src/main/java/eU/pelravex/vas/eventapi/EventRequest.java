/*
 * JSON-mapped request type with no fields of its own; its data and parcel handling all come from
 * AppInfoRequest.
 */
package eu.pelravex.vas.eventapi;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.AppInfoRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class EventRequest extends AppInfoRequest {

    public static final Parcelable.Creator<EventRequest> CREATOR = new ParcelCreator<>(EventRequest.class);

    protected EventRequest(Parcel in) {
        super(in);
    }
}
