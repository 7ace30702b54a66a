/*
 * Builds the request body used for submitting an order. create passes the order id params and the
 * SUBMIT_ORDER action type to addRegisteredQuery and wraps the result as the only query.
 * SetOrderAddressAction sends this body to OrderApi.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

import order.OrderIdParams;

@Json
public class SubmitOrderAction extends QueryRequest {

    public static final Parcelable.Creator<SubmitOrderAction> CREATOR = new ParcelCreator<>(SubmitOrderAction.class);

    public SubmitOrderAction(Parcel in) {
        super(in);
    }

    public static SubmitOrderAction create(OrderIdParams orderIdParams) {
        return new SubmitOrderAction(addRegisteredQuery(orderIdParams, ActionType.SUBMIT_ORDER));
    }

    private SubmitOrderAction(QueryBase... queries) {
        super(queries);
    }

}
