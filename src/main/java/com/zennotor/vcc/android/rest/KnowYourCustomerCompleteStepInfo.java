/*
 * Describes a finished step by its string id, its step type, its sub-step and the step's data as
 * one serialized string.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerCompleteStepInfo
{
	/**
	 * Opaque text that this class never parses. Matching it to the right data shape for StepType
	 * and SubStep is left to whoever reads it.
	 */
	private String StepDataSerialized;
	private String StepId;
	private KnowYourCustomerStep StepType;
	private KnowYourCustomerSubStep SubStep;

	public String getStepDataSerialized()
	{
		return this.StepDataSerialized;
	}

	public String getStepId()
	{
		return this.StepId;
	}

	public KnowYourCustomerStep getStepType()
	{
		return this.StepType;
	}

	public KnowYourCustomerSubStep getSubStep()
	{
		return this.SubStep;
	}

	public void setStepDataSerialized(String value)
	{
		this.StepDataSerialized = value;
	}

	public void setStepId(String value)
	{
		this.StepId = value;
	}

	public void setStepType(KnowYourCustomerStep value)
	{
		this.StepType = value;
	}

	public void setSubStep(KnowYourCustomerSubStep value)
	{
		this.SubStep = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerCompleteStepInfo: [StepId: " + this.StepId + ", SubStep: " + this.SubStep + ", StepType: " + this.StepType + ", StepDataSerialized: " + this.StepDataSerialized
				+ "]";
	}
}
