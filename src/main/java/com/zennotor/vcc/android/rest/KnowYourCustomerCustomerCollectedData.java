/*
 * Pairs a liveness-check status with an array of verification records. Both are stored by
 * reference with no validation.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerCustomerCollectedData
{
	private LivenessCheckStatus Status;
	private KnowYourCustomerVerificationDto[] Verifications;

	public LivenessCheckStatus getStatus()
	{
		return this.Status;
	}

	public KnowYourCustomerVerificationDto[] getVerifications()
	{
		return this.Verifications;
	}

	public void setStatus(LivenessCheckStatus value)
	{
		this.Status = value;
	}

	public void setVerifications(KnowYourCustomerVerificationDto[] value)
	{
		this.Verifications = value;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints each verification through its own toString, or prints null if the
		// array was never set.
		return "KnowYourCustomerCustomerCollectedData: [Status: " + this.Status + ", Verifications: " + Arrays.toString(this.Verifications) + "]";
	}
}
