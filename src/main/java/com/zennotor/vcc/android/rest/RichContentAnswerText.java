/*
 * Adds one payload string to RichContentBase; Type must be set separately, and toString wraps the
 * base class text in brackets after the payload.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RichContentAnswerText
public class RichContentAnswerText extends RichContentBase
{
	private String Payload;

	// Methods
	public String getPayload()
	{
		return Payload;
	}

	public void setPayload(String payload)
	{
		this.Payload = payload;
	}

	@Override
	public String toString()
	{
		return "RichContentAnswerText: [Payload: " + Payload + ", [" + super.toString() + "]]";
	}

}
