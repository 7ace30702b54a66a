/*
 * Request post of type "RENEW_CERTIFICATE" with the same single optional p0 value. Only the type
 * string differs from CertificatePost.
 */
package eu.pelravex.android.finance.certificate.model.renew;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

import unnamed.DecimalValue;

public class RenewCertificatePost extends PostInfoImpl
{
	public static final String RENEW_CERTIFICATE_TYPE = "RENEW_CERTIFICATE";

	@Element(name = "p0", required = false)
	private DecimalValue certificateRequest;

	public RenewCertificatePost(DecimalValue requestCode)
	{
		super(RENEW_CERTIFICATE_TYPE);
		this.certificateRequest = requestCode;
	}

	/**
	 * Chainable setter that overwrites the constructor's value. A null value drops p0 from the
	 * output.
	 */
	public RenewCertificatePost setCertificateRequest(DecimalValue certificateRequest){
		this.certificateRequest = certificateRequest;
		return this;
	}
}
