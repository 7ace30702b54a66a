/*
 * Title and payload strings on top of RichContentBase: the same pair as RichContentAnswerPostback,
 * declared here in the opposite order, which is also the order toString prints them.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RichContentElement
public class RichContentElement extends RichContentBase
{
	private String Title;
	private String Payload;

	// Methods
	public String getPayload()
	{
		return Payload;
	}

	public String getTitle()
	{
		return Title;
	}

	public void setPayload(String payload)
	{
		this.Payload = payload;
	}

	public void setTitle(String title)
	{
		this.Title = title;
	}

	@Override
	public String toString()
	{
		return "RichContentElement: [Title: " + Title + ", Payload: " + Payload + ", ["
				+ super.toString() + "]]";
	}

}
