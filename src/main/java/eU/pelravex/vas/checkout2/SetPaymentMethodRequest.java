/*
 * Builds a request body made of a single NamedItem whose action type is SET_ORDER_PAYMENT_METHOD.
 * The MethodCodeRequest passed to create fills that item with its own data.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class SetPaymentMethodRequest extends QueryRequest {

    public static final Parcelable.Creator<SetPaymentMethodRequest> CREATOR = new ParcelCreator<>(SetPaymentMethodRequest.class);

    public SetPaymentMethodRequest(Parcel in) {
        super(in);
    }

    public static SetPaymentMethodRequest create(MethodCodeRequest paymentMethod) {
        NamedItem action = new NamedItem(ActionType.SET_ORDER_PAYMENT_METHOD);
        // accept writes the data of the chosen method into the action item before the item is
        // wrapped in the request.
        paymentMethod.accept(action);
        return new SetPaymentMethodRequest(action);
    }

    private SetPaymentMethodRequest(QueryBase... queries) {
        super(queries);
    }

}
