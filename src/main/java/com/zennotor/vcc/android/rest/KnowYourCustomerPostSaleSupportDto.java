/*
 * One post-sale support element: a content text and a Boolean checked flag. The flag reads null
 * when it was never set, so unboxing it to boolean without a check would throw.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerPostSaleSupportDto
{
	private Boolean Checked;
	private String Content;

	public Boolean getChecked()
	{
		return this.Checked;
	}

	public String getContent()
	{
		return this.Content;
	}

	public void setChecked(Boolean value)
	{
		this.Checked = value;
	}

	public void setContent(String value)
	{
		this.Content = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerPostSaleSupportDto: [Content: " + this.Content + ", Checked: " + this.Checked + "]";
	}
}
