/*
 * Request body named VENDOR_PAYMENT with an optional vendor type as p0 and payment data as p1,
 * filled by chained setters. Equality and hashing use only these two fields, so two posts holding
 * the same values compare equal.
 */
package pl.britero.britero24.vasapi.vendorpayment;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

@Order(elements={"id", "p0","p1"})
public class VendorPaymentPost extends PostInfoImpl{
	
	public static final String NAME = "VENDOR_PAYMENT";
	
	@Element(name="p0", required = false)
	private String vendorType;
	
	@Element(name="p1", required = false)
	private DecimalValue paymentData;

	public VendorPaymentPost() {
		super(NAME);
	}

	public VendorPaymentPost setVendorType(String vendorType) {
		this.vendorType = vendorType;
		return this;
	}

	public VendorPaymentPost setPaymentData(DecimalValue paymentData) {
		this.paymentData = paymentData;
		return this;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of the getClass test, a subclass instance never equals a VendorPaymentPost, even
		// when the fields match.
		if (o == null || getClass() != o.getClass()) return false;

		VendorPaymentPost that = (VendorPaymentPost) o;

		// Two null fields count as equal; a null on one side only makes the posts unequal.
		if (vendorType != null ? !vendorType.equals(that.vendorType) : that.vendorType != null) return false;
		return !(paymentData != null ? !paymentData.equals(that.paymentData) : that.paymentData != null);
	}

	@Override
	public int hashCode() {
		// A null field adds 0: with both fields null the hash is 31*0+0 = 0.
		int result = vendorType != null ? vendorType.hashCode() : 0;
		result = 31 * result + (paymentData != null ? paymentData.hashCode() : 0);
		return result;
	}
}
