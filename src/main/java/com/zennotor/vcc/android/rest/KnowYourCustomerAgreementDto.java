/*
 * Describes one agreement by title, content text and two Boolean flags, required and checked.
 * Because the flags are wrapper Booleans, each can be null rather than false when unset, so code
 * that unboxes them must guard against null.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerAgreementDto
{
	private Boolean Checked;
	private String Content;
	private Boolean Required;
	private String Title;

	public Boolean getChecked()
	{
		return this.Checked;
	}

	public String getContent()
	{
		return this.Content;
	}

	public Boolean getRequired()
	{
		return this.Required;
	}

	public String getTitle()
	{
		return this.Title;
	}

	public void setChecked(Boolean value)
	{
		this.Checked = value;
	}

	public void setContent(String value)
	{
		this.Content = value;
	}

	public void setRequired(Boolean value)
	{
		this.Required = value;
	}

	public void setTitle(String value)
	{
		this.Title = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerAgreementDto: [Content: " + this.Content + ", Required: " + this.Required + ", Checked: " + this.Checked + ", Title: " + this.Title + "]";
	}
}
