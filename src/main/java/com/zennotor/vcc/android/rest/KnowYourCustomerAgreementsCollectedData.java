/*
 * Wraps an array of agreement records. The array reference is stored and returned as is, and
 * toString renders each element through that element's own toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerAgreementsCollectedData
{
	private KnowYourCustomerAgreementDto[] Agreements;

	public KnowYourCustomerAgreementDto[] getAgreements()
	{
		return this.Agreements;
	}

	public void setAgreements(KnowYourCustomerAgreementDto[] value)
	{
		this.Agreements = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerAgreementsCollectedData: [Agreements: " + Arrays.toString(this.Agreements) + "]";
	}
}
