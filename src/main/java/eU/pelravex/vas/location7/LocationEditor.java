/*
 * Adds setters to LocationInfo. setRegionId takes a primitive long, so the region id, which
 * getRegionId returns boxed, cannot be set to null through this interface.
 */
package eu.pelravex.vas.location7;

/**
 * Read/write {@link LocationInfo} view.
 *
 */
public interface LocationEditor extends LocationInfo {

    public void setAddress(String address);

    public void setRegionId(long regionId);

    public void setPhone(String promotedPhoneNo);

    public void setEmail(String email);

    public void setWebsite(String website);

    public void setPostalCode(String postcode);

    public void setFax(String fax);

    public void setRegion(String region);

    public void setLabel(String label);

    public void setStreet(String street);

    public void setCountry(String country);

    public void setCity(String city);
}
