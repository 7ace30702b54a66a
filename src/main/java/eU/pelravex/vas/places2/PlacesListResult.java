/*
 * Request body for the places list. The inherited applyToSections builds it from search params and
 * page info, given the content and info screen types and a converter back to this class.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.filters.SearchParams;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.list.AbstractItem;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlacesListResult extends AbstractItem {
    private static final ScreenType2 screenType = ScreenType2.PlacesListContent;
    /**
     * Constructor reference to the private varargs constructor. It lets the inherited helper
     * create instances from a QueryBase array.
     */
    private static final Converter<QueryBase[], PlacesListResult> converter = PlacesListResult::new;
    public static final Parcelable.Creator<PlacesListResult> CREATOR = new ParcelCreator<>(PlacesListResult.class);

    public PlacesListResult(Parcel in) {
        super(in);
    }

    private PlacesListResult(QueryBase... queries) {
        super(queries);
    }

    public static PlacesListResult fromResponse(SearchParams params, PageInfo response) {
        return applyToSections(params, response, screenType, ScreenType2.PlacesListInfo, converter);
    }

    @Override
    protected ScreenType2 getType() {
        return screenType;
    }
}
