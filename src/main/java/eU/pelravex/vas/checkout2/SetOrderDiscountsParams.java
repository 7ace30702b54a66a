/*
 * Request body that sets an order's discounts. The factory creates one SET_ORDER_DISCOUNTS query
 * and lets DiscountParams write its order id and "Discounts" map onto it.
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
public class SetOrderDiscountsParams extends QueryRequest {

    public static final Parcelable.Creator<SetOrderDiscountsParams> CREATOR
            = new ParcelCreator<>(SetOrderDiscountsParams.class);

    public SetOrderDiscountsParams(Parcel in) {
        super(in);
    }

    /**
     * Private so that ofDiscounts is the only way to build one outside parceling.
     */
    private SetOrderDiscountsParams(QueryBase... queries) {
        super(queries);
    }

    public static SetOrderDiscountsParams ofDiscounts(DiscountParams params) {
        NamedItem query = new NamedItem(ActionType.SET_ORDER_DISCOUNTS);
        // The NamedItem serves as the StorageAccess target, so accept stores the order id and the
        // discount map directly on the query.
        params.accept(query);
        return new SetOrderDiscountsParams(query);
    }
}
