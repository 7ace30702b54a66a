/*
 * Request body that names which step's collected data is wanted: a string step id, a sub-step enum
 * and an optional index for the sub-step type.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerCollectedDataRequest
{
	private String StepId;
	private KnowYourCustomerSubStep SubStep;
	/**
	 * Integer rather than int, so an index that was never set stays null instead of defaulting to
	 * 0.
	 */
	private Integer SubStepTypeIndex;

	public String getStepId()
	{
		return this.StepId;
	}

	public KnowYourCustomerSubStep getSubStep()
	{
		return this.SubStep;
	}

	public Integer getSubStepTypeIndex()
	{
		return this.SubStepTypeIndex;
	}

	public void setStepId(String value)
	{
		this.StepId = value;
	}

	public void setSubStep(KnowYourCustomerSubStep value)
	{
		this.SubStep = value;
	}

	public void setSubStepTypeIndex(Integer value)
	{
		this.SubStepTypeIndex = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerCollectedDataRequest: [StepId: " + this.StepId + ", SubStep: " + this.SubStep + ", SubStepTypeIndex: " + this.SubStepTypeIndex + "]";
	}
}
