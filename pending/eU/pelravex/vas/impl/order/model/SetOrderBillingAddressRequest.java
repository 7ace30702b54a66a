/*
 * Wraps the billing address parameters in a single SET_ORDER_BILLING_ADDRESS post query, built by
 * the base class helper getPostQueryWithParams.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.BillingAddressParams;
import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SetOrderBillingAddressRequest extends Request {
  public static final Parcelable.Creator<SetOrderBillingAddressRequest> CREATOR = new ClassParcelableCreator<>(SetOrderBillingAddressRequest.class);

  public SetOrderBillingAddressRequest(BillingAddressParams params) {
    // The params are bound to the query name by the base helper; no query object is built here.
    super(getPostQueryWithParams(params, PostQueries.SET_ORDER_BILLING_ADDRESS));
  }

  public SetOrderBillingAddressRequest(Parcel parcel) {
    super(parcel);
  }
}
