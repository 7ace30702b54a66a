/*
 * Request that wraps one POST query of kind NOTIFY_PAYMENT_EXECUTION, serialized under a root
 * element named request. The query is built from the caller's NotifyPaymentParams by Request's
 * getPostQueryWithParams.
 */
package eu.pelravex.vas.impl.order.logging;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.NotifyPaymentParams;

@Json
@Root(name = "request")
public class NotifyOrderPaymentStatusRequest extends Request {
    public static final Parcelable.Creator<NotifyOrderPaymentStatusRequest> CREATOR = new ClassParcelableCreator<NotifyOrderPaymentStatusRequest>(NotifyOrderPaymentStatusRequest.class);

    protected NotifyOrderPaymentStatusRequest(Parcel parcel) {
        super(parcel);
    }

    /**
     * The query is built inside the super call, so getPostQueryWithParams has to be static.
     */
    public NotifyOrderPaymentStatusRequest(NotifyPaymentParams params) {
        super(getPostQueryWithParams(params, PostQueries.NOTIFY_PAYMENT_EXECUTION));
    }

}
