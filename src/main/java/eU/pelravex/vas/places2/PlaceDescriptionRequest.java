/*
 * Request body for one section of a place's description. It holds a single PlaceDescription page
 * query that carries the section id under "SectionID", plus the default place context for the
 * place id.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.availability.PlaceSectionId;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.geo.PlaceContextDefaults;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceDescriptionRequest extends QueryRequest {
    public static final Parcelable.Creator<PlaceDescriptionRequest> CREATOR = new ParcelCreator<>(PlaceDescriptionRequest.class);

    public PlaceDescriptionRequest(Parcel in) {
        super(in);
    }

    /**
     * This constructor is private, so fromSection is the only way to build a new instance. The
     * Parcel constructor restores saved ones.
     */
    private PlaceDescriptionRequest(QueryBase... queries) {
        super(queries);
    }

    public static PlaceDescriptionRequest fromSection(PlaceSectionId section) {
        PlaceDescriptionRequest result = new PlaceDescriptionRequest(new QueryBase[]{new PageQuery(ScreenType2.PlaceDescription).putValue("SectionID", Long.valueOf(section.getSectionId()))});
        PlaceContextDefaults.setDefaultPlaceContext(result, section.getPlaceId());
        return result;
    }
}
