/*
 * Request for suggested items tied to an alert id. The String constructor turns the id into an
 * unpaged SuggestedItemsQuery. getServiceClass names the Retrofit interface, and createCall sends
 * the query through its fetch method, wrapping the Retrofit Call in a RetrofitCall so the base
 * request receives a Call2.
 */
package eu.pelravex.vas.suggested;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class SuggestedItems extends BaseRequest<SuggestedItem, SuggestedItemsApi, SuggestedItemsQuery> {

    public static final Parcelable.Creator<SuggestedItems> CREATOR = new ParcelCreator<>(SuggestedItems.class);

    protected SuggestedItems(Parcel source) {
        super(source);
    }

    public SuggestedItems(SuggestedItemsQuery query) {
        super(query);
    }

    public SuggestedItems(String alertId) {
        // Uses PageInfo.getNone(), so no page limits are sent with the query.
        this(SuggestedItemsQuery.forId(alertId));
    }

    public static QuerySpec<String, SuggestedItems, SuggestedItem> builder() {
        // Pairs the result class with a constructor reference so the descriptor can build
        // SuggestedItems instances itself.
        return new QueryDescriptor<>(SuggestedItem.class, SuggestedItems::new);
    }

    @Override
    public Class<SuggestedItemsApi> getServiceClass() {
        return SuggestedItemsApi.class;
    }

    @Override
    protected Call2<SuggestedItem> createCall(SuggestedItemsApi serviceClass, SuggestedItemsQuery query) {
        // Converts the Retrofit Call into the Call2 type that BaseRequest works with.
        return new RetrofitCall<>(serviceClass.fetch(query));
    }
}
