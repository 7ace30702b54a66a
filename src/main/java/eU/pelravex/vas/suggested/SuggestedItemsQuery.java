/*
 * Builds the request body for suggested items. Each factory wraps a single PageQuery for the
 * SUGGESTED_ITEMS screen that carries the alert id under the key "ID" and the given paging.
 */
package eu.pelravex.vas.suggested;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;

@Json
public class SuggestedItemsQuery extends QueryRequest {

    public static final Parcelable.Creator<SuggestedItemsQuery> CREATOR = new ParcelCreator<>(SuggestedItemsQuery.class);

    public SuggestedItemsQuery(Parcel source) {
        super(source);
    }

    /**
     * Private so that instances come only from the factories, which always supply exactly one
     * PageQuery filter.
     */
    private SuggestedItemsQuery(QueryBase... filters) {
        super(filters);
    }

    public static SuggestedItemsQuery forId(String alertId) {
        // Shortcut for createFor with PageInfo.getNone(), meaning no paging.
        return createFor(alertId, PageInfo.getNone());
    }

    public static SuggestedItemsQuery createFor(String alertId, PageInfo page) {
        // The alert id goes in unchanged under "ID"; a null id is passed through as is.
        return new SuggestedItemsQuery(new PageQuery(ScreenType2.SUGGESTED_ITEMS, page).putValue("ID", alertId));
    }
}
