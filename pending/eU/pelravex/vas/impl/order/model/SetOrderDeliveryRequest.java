/*
 * Wraps delivery parameters in a single SET_ORDER_DELIVERY post query built by the base helper
 * getPostQueryWithParams.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.DeliveryParams;

@Json
@Root(name = "request")
public class SetOrderDeliveryRequest extends Request {
  public static final Parcelable.Creator<SetOrderDeliveryRequest> CREATOR = new ClassParcelableCreator<>(SetOrderDeliveryRequest.class);

  public SetOrderDeliveryRequest(DeliveryParams params) {
    // Binds the params to the SET_ORDER_DELIVERY query name before the base constructor stores the
    // query.
    super(getPostQueryWithParams(params, PostQueries.SET_ORDER_DELIVERY));
  }

  public SetOrderDeliveryRequest(Parcel parcel) {
    super(parcel);
  }
}
