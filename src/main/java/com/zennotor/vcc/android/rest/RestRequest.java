/*
 * Envelope pairing RequestIdentifiers with an argument kept as a plain String, so this class does
 * not parse or check any structure inside the argument.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RestRequest
public class RestRequest
{
	/**
	 * Named like its type, so in expressions RequestIdentifiers means this field.
	 */
	private RequestIdentifiers RequestIdentifiers;
	private String SerializedArgument;

	// Methods
	public RequestIdentifiers getRequestIdentifiers()
	{
		return RequestIdentifiers;
	}

	public String getSerializedArgument()
	{
		return SerializedArgument;
	}

	public void setRequestIdentifiers(RequestIdentifiers requestIdentifiers)
	{
		this.RequestIdentifiers = requestIdentifiers;
	}

	public void setSerializedArgument(String serializedArgument)
	{
		this.SerializedArgument = serializedArgument;
	}

	@Override
	public String toString()
	{
		return "RestRequest: [RequestIdentifiers: " + RequestIdentifiers
				+ ", SerializedArgument: " + SerializedArgument + "]";
	}

}
