/*
 * Extends ExternalRestRequest with one Secret string, which its accessor pair stores and returns
 * unchanged; the inherited fields stay with the superclass.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.SafeExternalRestRequest
public class SafeExternalRestRequest extends ExternalRestRequest
{
	private String Secret;

	// Methods
	public String getSecret()
	{
		return Secret;
	}

	public void setSecret(String secret)
	{
		this.Secret = secret;
	}

	@Override
	public String toString()
	{
		return "SafeExternalRestRequest: [Secret: " + Secret + ", [" + super.toString() + "]]";
	}

}
