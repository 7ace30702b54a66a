/*
 * Read-only contact and address fields of a location. Because it is Parcelable, it can travel in
 * bundles, and getRegionId is boxed so it can return null.
 */
package eu.pelravex.vas.location7;

import android.os.Parcelable;

public interface LocationInfo extends Parcelable {

    public String getCity();

    public String getPostalCode();

    public String getCountry();

    public String getPhone();

    public String getAddress();

    public String getEmail();

    public String getWebsite();

    public String getFax();

    public String getRegion();

    public String getLabel();

    public String getStreet();

    public Long getRegionId();

}
