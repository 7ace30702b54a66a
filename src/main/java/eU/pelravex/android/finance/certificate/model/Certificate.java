/*
 * Simple XML row with two optional certificate values, C0 for the client CA and C1 for the
 * application. The non-strict mapping ignores unknown elements, and a missing element leaves its
 * getter returning null.
 */
package eu.pelravex.android.finance.certificate.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.DecimalValue;

@Root(strict = false)
public class Certificate extends LogicObject{
	
	@Element(name = "C0", required = false)
	protected DecimalValue clientCACertificate;

	@Element(name = "C1", required = false)
	protected DecimalValue applicationCertificate;

	public DecimalValue getClientCACertificate(){
		return clientCACertificate;
	}
	
	public DecimalValue getApplicationCertificate(){
		return applicationCertificate;
	}
}
