/*
 * Records the outcome of a liveness check as a status plus the id and size of the associated file.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerLivenessCollectedData
{
	private String FileId;
	/**
	 * Nullable Integer, so a missing size reads as null, and unboxing it to int would throw.
	 */
	private Integer FileSize;
	private LivenessCheckStatus Status;

	public String getFileId()
	{
		return this.FileId;
	}

	public Integer getFileSize()
	{
		return this.FileSize;
	}

	public LivenessCheckStatus getStatus()
	{
		return this.Status;
	}

	public void setFileId(String value)
	{
		this.FileId = value;
	}

	public void setFileSize(Integer value)
	{
		this.FileSize = value;
	}

	public void setStatus(LivenessCheckStatus value)
	{
		this.Status = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerLivenessCollectedData: [Status: " + this.Status + ", FileId: " + this.FileId + ", FileSize: " + this.FileSize + "]";
	}
}
