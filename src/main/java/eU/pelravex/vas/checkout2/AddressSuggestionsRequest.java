/*
 * Wraps one page query for the ORDER_ADDRESS_SUGGESTIONS screen, which carries an order id, into a
 * QueryRequest body. createForAddress is the only way to build one from values, and the Parcel
 * constructor restores one that has been sent.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

import order.OrderIdParams;

@Json
public class AddressSuggestionsRequest extends QueryRequest {
    public static final Parcelable.Creator<AddressSuggestionsRequest> CREATOR = new ParcelCreator<>(AddressSuggestionsRequest.class);

    public AddressSuggestionsRequest(Parcel in) {
        super(in);
    }

    public static AddressSuggestionsRequest createForAddress(long orderId) {

        PageQuery pageQuery = new PageQuery(ScreenType2.ORDER_ADDRESS_SUGGESTIONS);
        // The order id is written onto the page query itself, so the query has to exist before
        // putOrderId is called.
        OrderIdParams.putOrderId(pageQuery, orderId);
        return new AddressSuggestionsRequest(pageQuery);
    }


    private AddressSuggestionsRequest(QueryBase... queries) {
        super(queries);
    }

}
