/*
 * Request payload for a location search, serialized with Simple XML under type code ML:
 * coordinates, an open-now flag, service and category filters and a searched name, each under a
 * short element name.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;

import unnamed.AccountExtras;
import unnamed.AccountNumberList;

public class AugmentedPackageInfo extends PackageInfoImpl {

	public static final String TYPE_CODE = "ML";

	/**
	 * p1 carries latitude and p0 longitude; optional elements stay null until set and are then
	 * left out of the output.
	 */
	@Element(name = "p1", required = false)
	private Double latitude;

	@Element(name = "p0", required = false)
	private Double longitude;

	/**
	 * Required elements start non-null, so a freshly built request serializes without setting
	 * them.
	 */
	@Element(name = "p2")
	private Boolean openNow = false;

	@Element(name = "p3")
	private AccountExtras services = new AccountExtras();

	@Element(name = "p4", required = false)
	private AccountNumberList categories;

	@Element(name = "p5", required = false)
	private String searchedPointName;

	public AugmentedPackageInfo() {
		super(TYPE_CODE, null);
	}

	public AccountExtras getServices() {
		return services;
	}

	/**
	 * Setters return this so calls can be chained.
	 */
	public AugmentedPackageInfo setServices(AccountExtras services) {
		this.services = services;
		return this;
	}

	public AccountNumberList getCategories() {
		return categories;
	}

	public AugmentedPackageInfo setCategories(AccountNumberList categories) {
		this.categories = categories;
		return this;
	}

	public AugmentedPackageInfo setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public AugmentedPackageInfo setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}
}
