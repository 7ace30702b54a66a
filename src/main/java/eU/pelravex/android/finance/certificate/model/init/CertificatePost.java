/*
 * Request post of type "CERTIFICATE" carrying one optional certificate request value, serialized
 * as element p0.
 */
package eu.pelravex.android.finance.certificate.model.init;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

import unnamed.DecimalValue;

public class CertificatePost extends PostInfoImpl
{
	public static final String CERTIFICATE_TYPE = "CERTIFICATE";

	@Element(name = "p0", required = false)
	private DecimalValue certificateRequest;

	public CertificatePost(DecimalValue requestCode)
	{
		super(CERTIFICATE_TYPE);
		this.certificateRequest = requestCode;
	}

	/**
	 * Returns this so the value can be replaced within a call chain. Since p0 is optional, a null
	 * value leaves it out of the output.
	 */
	public CertificatePost setCertificateRequest(DecimalValue certificateRequest){
		this.certificateRequest = certificateRequest;
		return this;
	}
}
