/*
 * Builds the request for points near a position, sent under package name ML, the same name the
 * nearby response root uses. Each setter returns this, so a caller can chain position, filters and
 * a searched name before the object is serialized into elements p0 to p5.
 */
package eu.pelravex.android.finance.maps.repository.nearby;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;

import unnamed.AccountExtras;
import unnamed.AccountNumberList;

public class MapNearbyObjectsParams extends PackageInfoImpl {
	public static final String PACKAGE_NAME = "ML";

	@Element(name = "p0", required = false)
	private Double longitude;

	@Element(name = "p1", required = false)
	private Double latitude;

	/**
	 * p2 and p3 are the only required elements here, so both start with defaults: openNow is false
	 * and services is an empty AccountExtras.
	 */
	@Element(name = "p2")
	private Boolean openNow = false;

	@Element(name = "p3")
	private AccountExtras services = new AccountExtras();

	@Element(name = "p4", required = false)
	private AccountNumberList categories;

	@Element(name = "p5", required = false)
	private String searchedPointName;

	public MapNearbyObjectsParams() {
		super(PACKAGE_NAME, null);
	}

	public Boolean getOpenNow() {
		return openNow;
	}

	public MapNearbyObjectsParams setOpenNow(Boolean openNow) {
		this.openNow = openNow;
		return this;
	}

	public AccountExtras getServices() {
		return services;
	}

	public MapNearbyObjectsParams setServices(AccountExtras services) {
		this.services = services;
		return this;
	}

	public AccountNumberList getCategories() {
		return categories;
	}

	/**
	 * Categories may stay null, since p4 is optional.
	 */
	public MapNearbyObjectsParams setCategories(AccountNumberList categories) {
		this.categories = categories;
		return this;
	}

	/**
	 * Takes a primitive double and boxes it. Until this is called, p0 and the matching p1 stay
	 * null and, being optional, are left out of the request.
	 */
	public MapNearbyObjectsParams setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public MapNearbyObjectsParams setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	/**
	 * @return the searchedPointName
	 */
	public String getSearchedPointName() {
		return searchedPointName;
	}

	/**
	 * @param searchedPointName
	 *            the searchedPointName to set
	 */
	public MapNearbyObjectsParams setSearchedPointName(String searchedPointName) {
		this.searchedPointName = searchedPointName;
		return this;
	}
}
