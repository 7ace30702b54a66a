/*
 * Defines an agreement step on top of CustomStepDefinitionBase: an array of StepButton, a
 * CheckAllText string and an array of Agreement. The arrays are stored and returned by reference.
 * toString prints them through Arrays.toString, which gives "null" for an unset array, before the
 * base class text.
 */
package com.zennotor.vcc.android.rest;

public class AgreementStepDefinition extends CustomStepDefinitionBase
{
 	private StepButton[] Buttons;
 	private String CheckAllText;
 	private Agreement[] Agreements;
	

	public Agreement[] getAgreements()
	{
		return this.Agreements;
	}


	public StepButton[] getButtons()
	{
		return this.Buttons;
	}


	public String getCheckAllText()
	{
		return this.CheckAllText;
	}


	public void setAgreements(Agreement[] aAgreements)
	{
		this.Agreements = aAgreements;
	}


	public void setButtons(StepButton[] aButtons)
	{
		this.Buttons = aButtons;
	}


	public void setCheckAllText(String aCheckAllText)
	{
		this.CheckAllText = aCheckAllText;
	}

	@Override
	public String toString()
	{
		return "AgreementStepDefinition: [Buttons: " +  java.util.Arrays.toString(Buttons) + ", CheckAllText: " +  this.CheckAllText + ", Agreements: " +  java.util.Arrays.toString(Agreements) + ", [" +  super.toString() + "]]";
	}


}
