/*
 * Typed response whose payload is a list of Location2. It has Parcel support through CREATOR, and
 * TypedResponse does all the parceling.
 */
package eu.pelravex.vas.location8;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;

public class LocationsResponse extends TypedResponse<List<Location2>> {

    public static final Parcelable.Creator<LocationsResponse> CREATOR = new ParcelCreator<LocationsResponse>(LocationsResponse.class);

    public LocationsResponse(){
        super();
    }

    public LocationsResponse(Parcel in){
        super(in);
    }
}
