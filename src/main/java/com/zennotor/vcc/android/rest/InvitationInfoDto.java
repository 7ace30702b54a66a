package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * Plain holder with no checks: both fields start null, and the setters accept null.
 */
public class InvitationInfoDto
{
	private Date ExpirationDate;
	private InvitationInfoState State;
	
	/** Gets the expiration date.
	 *
	 * @return The expiration date.
	 */
	public Date getExpirationDate()
	{
		return this.ExpirationDate;
	}	
	
	/**
	 * Gets the state.
	 *
	 * @return The state.
	 */
	public InvitationInfoState getState()
	{
		return this.State;
	}
	
	/**
	 * Sets the expiration date.
	 * 
	 * @param value The expiration date.
	 */
	public void setExpirationDate(Date value)
	{
		this.ExpirationDate = value;
	}
	
	/**
	 * Sets the state.
	 * 
	 * @param value The state.
	 */
	public void setState(InvitationInfoState value)
	{
		this.State = value;
	}
	
	@Override
	public String toString()
	{
		// A null date or state prints as the text null rather than throwing.
		return "InvitationInfoDto: [ExpirationDate: " + this.ExpirationDate + ", State: " + this.State + "]";
	}
	
}
