/*
 * Adds payload and title strings to the Type inherited from RichContentBase, which nothing here
 * sets; toString nests the base text, ending for example in [RichContentBase: [Type: Postback]]].
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RichContentAnswerPostback
public class RichContentAnswerPostback extends RichContentBase
{
	private String Payload;
	private String Title;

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
		return "RichContentAnswerPostback: [Payload: " + Payload + ", Title: " + Title + ", ["
				+ super.toString() + "]]";
	}

}
