/*
 * Result of setting an order's billing address. It holds a status from its SingleQueryResponse
 * base and an AddressDetails field. The status checks delegate to ResultStatus. The address can be
 * set directly or through the untyped setResult, and it is parcelled after the base data.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.address.AddressDetails;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ResultSetter;
import unnamed.ResultStatus;
import unnamed.StatusResult;

public class SetOrderBillingAddressResult extends SingleQueryResponse implements StatusResult, ResultSetter {

    public static final Parcelable.Creator<SetOrderBillingAddressResult> CREATOR = new ClassParcelableCreator<>(SetOrderBillingAddressResult.class);

    private AddressDetails addressDetails;

    @Override
    public void setResult(Object result) {
        // Untyped entry point for ResultSetter; any object that is not AddressDetails throws
        // ClassCastException, while null is stored as is.
        setAddressDetails((AddressDetails) result);
    }

    public SetOrderBillingAddressResult() {
    }

    public SetOrderBillingAddressResult(Parcel parcel) {
        super(parcel);
        // Reads the address after the base data, matching the order used in writeToParcel.
        addressDetails = parcel.readParcelable(AddressDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Flags of 0 are passed on for the nested address, not the caller's flags.
        parcel.writeParcelable(addressDetails, 0);
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    @Override
    public boolean isSuccess() {
        // All three status checks pass the same base status to ResultStatus, so their meaning is
        // defined there.
        return ResultStatus.isSuccess(getStatus());
    }

    @Override
    public boolean isFailure() {
        return ResultStatus.isFailure(getStatus());
    }

    @Override
    public boolean isPending() {
        return ResultStatus.isPending(getStatus());
    }
}
