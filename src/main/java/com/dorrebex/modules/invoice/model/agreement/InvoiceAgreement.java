/*
 * Maps one invoice agreement row from XML: provider, start and end dates, payment title, status
 * and name, read from optional elements C2 to C7.
 */
package com.dorrebex.modules.invoice.model.agreement;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvoiceAgreement extends LogicObject {

	@Element(required = false, name = "C2")
	protected String provider;

	@Element(required = false, name = "C3")
	protected Date startDate;

	/**
	 * The end date is optional like the rest, so a null here can mean the element was absent.
	 * Nothing in this class checks it against startDate.
	 */
	@Element(required = false, name = "C4")
	protected Date endDate;

	@Element(required = false, name = "C5")
	protected String paymentTitle;

	@Element(required = false, name = "C6")
	protected String agreementStatus;

	@Element(required = false, name = "C7")
	protected String agreementName;

	public String getProvider() {
		return provider;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getPaymentTitle() {
		return paymentTitle;
	}

	public String getAgreementStatus() {
		return agreementStatus;
	}

	public String getAgreementName() {
		return agreementName;
	}

}
