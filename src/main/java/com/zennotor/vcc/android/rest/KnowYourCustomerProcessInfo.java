/*
 * Extends the slim process info with an info-status code, a proposal id and a proposal status, and
 * keeps all inherited fields alongside them.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerProcessInfo extends KnowYourCustomerProcessInfoSlim
{

	private String ProposalId;
	private ProposalStatus ProposalStatus;
	private KnowYourCustomerInfoStatus Status;

	public String getProposalId()
	{
		return this.ProposalId;
	}

	public ProposalStatus getProposalStatus()
	{
		return this.ProposalStatus;
	}

	public KnowYourCustomerInfoStatus getStatus()
	{
		return this.Status;
	}

	public void setProposalId(String value)
	{
		this.ProposalId = value;
	}

	public void setProposalStatus(ProposalStatus value)
	{
		this.ProposalStatus = value;
	}

	public void setStatus(KnowYourCustomerInfoStatus value)
	{
		this.Status = value;
	}

	@Override
	public String toString()
	{
		// Appends the parent's toString inside brackets, so the output shows this class's three
		// fields first and then the inherited fields, nested one level.
		return "KnowYourCustomerProcessInfo: [Status: " + this.Status + ", ProposalStatus: " + this.ProposalStatus + ", ProposalId: " + this.ProposalId + ", [" + super.toString() + "]]";
	}
}
