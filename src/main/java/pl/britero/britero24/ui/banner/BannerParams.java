/*
 * Request parameters for a banner: the superclass gets the fixed type code BN and the package
 * name, and the width and height are written as the required XML elements p0 and p1.
 */
package pl.britero.britero24.ui.banner;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;

public class BannerParams extends PackageInfoImpl {

	public static final String BANNER_TYPE = "BN";

	@Element(name = "p0", required = true)
	private int width;

	@Element(name = "p1", required = true)
	private int height;

	public BannerParams(String packageName, int width, int height) {
		super(BANNER_TYPE, packageName);
		this.width = width;
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
