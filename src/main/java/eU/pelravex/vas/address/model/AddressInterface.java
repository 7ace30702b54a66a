package eu.pelravex.vas.address.model;

import android.os.Parcelable;

/**
 * Read side of an address: the twelve values that AddressDetails copies from and compares with.
 */
public interface AddressInterface extends Parcelable {

	String getNames();

	String getLastName();

	String getCompany();

	String getStreet();

	String getBuildingNo();

	String getApartmentNo();

	String getCity();

	String getPostCode();

	Long getCountryId();

	String getCountryName();

	String getTaxNo();

	String getPhoneNo();
}
