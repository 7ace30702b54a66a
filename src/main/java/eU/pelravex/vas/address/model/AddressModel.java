/*
 * A writable form of AddressInterface, with setters for the address fields, its id and its name;
 * setId takes a primitive long, so a null id cannot be set through it.
 */
package eu.pelravex.vas.address.model;

public interface AddressModel extends AddressInterface {

	public void setId(long id);

	public void setCountry(String country);

	public void setCity(String city);

	public void setPostcode(String postcode);

	public void setStreet(String street);

	public void setHouseNumber(String house);

	public void setFlatNumber(String flat);

	public void setDistrict(String district);

	public void setRegion(String region);

	public void setLandmark(String landmark);

	public void setNote(String note);

	public void setName(String name);

}
