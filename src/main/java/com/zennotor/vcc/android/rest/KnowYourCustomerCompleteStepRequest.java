/*
 * Request that reports the outcome of a step. It identifies the step the same way as the
 * collected-data request, by id, sub-step and optional sub-step type index, and adds the step's
 * serialized data and a completion status.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerCompleteStepRequest
{
	private CompleteStepStatus Status;
	private String StepDataSerialized;
	private String StepId;
	private KnowYourCustomerSubStep SubStep;
	/**
	 * Nullable Integer, so it stays null rather than 0 when not set.
	 */
	private Integer SubStepTypeIndex;

	public CompleteStepStatus getStatus()
	{
		return this.Status;
	}

	public String getStepDataSerialized()
	{
		return this.StepDataSerialized;
	}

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

	public void setStatus(CompleteStepStatus value)
	{
		this.Status = value;
	}

	public void setStepDataSerialized(String value)
	{
		this.StepDataSerialized = value;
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
		// Lists the identifying fields first, then the data and the status, which is not the
		// declaration order.
		return "KnowYourCustomerCompleteStepRequest: [StepId: " + this.StepId + ", SubStep: " + this.SubStep + ", SubStepTypeIndex: " + this.SubStepTypeIndex + ", StepDataSerialized: "
				+ this.StepDataSerialized + ", Status: " + this.Status + "]";
	}
}
