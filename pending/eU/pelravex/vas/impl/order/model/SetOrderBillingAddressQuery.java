/*
 * Sends a SET_ORDER_BILLING_ADDRESS request to BillingAddressService. The query also carries an
 * AddressDetails returned parameter taken from the same BillingAddressParams. Both values come
 * from one params object, so the request and the returned parameter always describe the same
 * address input.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.address.AddressDetails;
import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import unnamed.BillingAddressParams;
import unnamed.BillingAddressService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SetOrderBillingAddressQuery
    extends
    ReturnedParamQuery<SetOrderBillingAddressResult, BillingAddressService, SetOrderBillingAddressRequest, AddressDetails> {
  public static final Parcelable.Creator<SetOrderBillingAddressQuery> CREATOR = new ClassParcelableCreator<>(SetOrderBillingAddressQuery.class);

  public SetOrderBillingAddressQuery(BillingAddressParams billingAddress) {
    // The returned parameter goes to the ReturnedParamQuery base next to the request. Its type
    // parameter is AddressDetails, the same type that SetOrderBillingAddressResult.setResult casts
    // to.
    super(new SetOrderBillingAddressRequest(billingAddress), billingAddress.getReturnedParam());
  }

  public SetOrderBillingAddressQuery(Parcel parcel) {
    super(parcel);
  }

  @Override
  protected ServiceCall<SetOrderBillingAddressResult> fetchResult(BillingAddressService service, SetOrderBillingAddressRequest request) {
    return service.execute(request);
  }

  @Override
  public Class<BillingAddressService> getServiceClass() {
    return BillingAddressService.class;
  }
}
