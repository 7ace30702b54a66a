/*
 * Response wrapper that holds one full process-info record, which is null until it is set.
 * toString delegates to that record's own toString.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerProcessInfoResponse
{
	private KnowYourCustomerProcessInfo ProcessInfo;

	public KnowYourCustomerProcessInfo getProcessInfo()
	{
		return this.ProcessInfo;
	}

	public void setProcessInfo(KnowYourCustomerProcessInfo value)
	{
		this.ProcessInfo = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerProcessInfoResponse: [ProcessInfo: " + this.ProcessInfo + "]";
	}
}
