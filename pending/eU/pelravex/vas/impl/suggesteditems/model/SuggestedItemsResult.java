/*
 * Result of the suggested items query: a paged single-query result whose payload is a Category,
 * and which can merge with an earlier page. withCategory builds such a result locally from a
 * Category, without a network response.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.PaginableSingleQueryResult;
import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.ResponseHeader;

import java.util.Collections;

import unnamed.ResultMarker;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Mergeable;

public class SuggestedItemsResult extends PaginableSingleQueryResult<SuggestedItemsResult, Category> implements ResultMarker, Mergeable<SuggestedItemsResult> {

    public static final Parcelable.Creator<SuggestedItemsResult> CREATOR = new ClassParcelableCreator<>(SuggestedItemsResult.class);

    /**
     * Used by the deserializers and by withCategory.
     */
    public SuggestedItemsResult() {
    }

    public static SuggestedItemsResult withCategory(Category category) {
        SuggestedItemsResult suggestedItemsResult = new SuggestedItemsResult();

        // The header gets code 0 and an empty list. The query status is added under the
        // SUGGESTED_ITEMS name that the request also uses, with 0 and null as its other arguments.
        suggestedItemsResult.setResponseHeader(new ResponseHeader(0, Collections.emptyList()));
        suggestedItemsResult.getQueryStatusList().add(new QueryStatus(GetDsQueries.SUGGESTED_ITEMS.getName(), 0, null, category));

        return suggestedItemsResult;
    }

    public SuggestedItemsResult(Parcel source) {
        super(source);
    }
}
