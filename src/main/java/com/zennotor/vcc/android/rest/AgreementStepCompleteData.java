/*
 * Pairs an agreement Id with a boxed Checked flag, which stays null until set, so callers must
 * check it before unboxing.
 */
package com.zennotor.vcc.android.rest;

public class AgreementStepCompleteData
{
 	private String Id;
 	private Boolean Checked;
	

	public Boolean getChecked()
	{
		return this.Checked;
	}


	public String getId()
	{
		return this.Id;
	}


	public void setChecked(Boolean aChecked)
	{
		this.Checked = aChecked;
	}


	public void setId(String aId)
	{
		this.Id = aId;
	}

	@Override
	public String toString()
	{
		return "AgreementStepCompleteData: [Id: " +  this.Id + ", Checked: " +  this.Checked + "]";
	}


}
