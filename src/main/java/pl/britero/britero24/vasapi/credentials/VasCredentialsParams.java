/*
 * Request package named VC, written as a get root element, carrying an optional app id as p0 and
 * device id as p1; the setters fill them after construction.
 */
package pl.britero.britero24.vasapi.credentials;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="get")
public class VasCredentialsParams extends PackageInfoImpl 
{
	public static final String NAME = "VC";
	
	/**
	 * Optional, so a null value is left out of the output.
	 */
	@Element(name="p0",required=false)
	private String appId;
	
	@Element(name="p1",required=false)
	private String deviceId;
	
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public VasCredentialsParams() {
		super(NAME);
	}
}
