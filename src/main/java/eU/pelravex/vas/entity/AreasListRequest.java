/*
 * Builds the request for the areas-list screen from a location: create wraps the PageQuery that
 * createAndRegisterHandle makes for ScreenType2.AreasList.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.location6.Location2;

import app.parcel.ParcelCreator;

@Json
public class AreasListRequest extends QueryRequest {

    public static final Parcelable.Creator<AreasListRequest> CREATOR = new ParcelCreator<AreasListRequest>(AreasListRequest.class);

    /**
     * Private, so instances come only from create or from a Parcel.
     */
    private AreasListRequest(QueryBase... params) {
        super(params);
    }

    public AreasListRequest(Parcel in) {
        super(in);
    }

    public static AreasListRequest create(Location2 location) {
        return new AreasListRequest(buildAreasListParams(location));
    }

    public static PageQuery buildAreasListParams(Location2 location) {
        return createAndRegisterHandle(location, ScreenType2.AreasList);
    }
}
