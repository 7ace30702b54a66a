/*
 * Builds the request for points inside a visible map rectangle, sent under package name MM to
 * match the area response. The rectangle is stored as four separate corner coordinates in p0 to
 * p3, written together by setBounds and rebuilt by getBounds. The filters, a points value and a
 * search name fill p4 to p8, and every setter returns this for chaining.
 */
package eu.pelravex.android.finance.maps.repository.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;

import unnamed.AccountExtras;
import unnamed.AccountNumberList;

public class MapObjectsParams extends PackageInfoImpl {
	public static final String PACKAGE_NAME = "MM";

	/**
	 * Element order mixes the corners: p0 is the south-west longitude, p1 and p2 the north-east
	 * latitude and longitude, and p3 the south-west latitude.
	 */
	@Element(name = "p0", required = false)
	private Double swlongitude;

	@Element(name = "p1", required = false)
	private Double nelatitude;

	@Element(name = "p2", required = false)
	private Double nelongitude;

	@Element(name = "p3", required = false)
	private Double swlatitude;

	@Element(name = "p4")
	private Boolean openNow = false;

	@Element(name = "p5")
	private AccountExtras services = new AccountExtras();

	@Element(name = "p6", required = false)
	private AccountNumberList categories;

	/**
	 * pointsStick starts at 0, so p7 is sent with that value unless a caller sets it to null.
	 */
	@Element(name = "p7", required = false)
	private Integer pointsStick = 0;

	@Element(name = "p8", required = false)
	private String searchPointName;

	public MapObjectsParams() {
		super(PACKAGE_NAME, null);
	}

	/**
	 * Rebuilds the bounds from the stored corners. Calling this before setBounds unboxes null
	 * Doubles and throws a NullPointerException.
	 */
	public LatLngBounds getBounds() {
		return new LatLngBounds(new LatLng(swlatitude, swlongitude), new LatLng(nelatitude, nelongitude));
	}

	/**
	 * Copies both corners out of the LatLngBounds. For a box from (50.0, 14.0) to (50.1, 14.2)
	 * this stores swlatitude 50.0, swlongitude 14.0, nelatitude 50.1 and nelongitude 14.2.
	 */
	public MapObjectsParams setBounds(LatLngBounds bounds) {
		this.swlatitude = bounds.southwest.latitude;
		this.swlongitude = bounds.southwest.longitude;
		this.nelatitude = bounds.northeast.latitude;
		this.nelongitude = bounds.northeast.longitude;
		return this;
	}

	public Boolean getOpenNow() {
		return openNow;
	}

	public MapObjectsParams setOpenNow(Boolean openNow) {
		this.openNow = openNow;
		return this;
	}

	public AccountExtras getServices() {
		return services;
	}

	public MapObjectsParams setServices(AccountExtras services) {
		this.services = services;
		return this;
	}

	public AccountNumberList getCategories() {
		return categories;
	}

	public MapObjectsParams setCategories(AccountNumberList categories) {
		this.categories = categories;
		return this;
	}

	public Integer getPointsStick() {
		return pointsStick;
	}

	public MapObjectsParams setPointsStick(Integer pointsStick) {
		this.pointsStick = pointsStick;
		return this;
	}

	/**
	 * @return the searchPointName
	 */
	public String getSearchPointName() {
		return searchPointName;
	}

	/**
	 * @param searchPointName
	 *            the searchPointName to set
	 */
	public MapObjectsParams setSearchPointName(String searchPointName) {
		this.searchPointName = searchPointName;
		return this;
	}
}
