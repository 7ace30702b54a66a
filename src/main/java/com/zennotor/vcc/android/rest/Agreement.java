/*
 * Describes one agreement, as listed in AgreementStepDefinition, with an id, a title, content
 * text, a required flag and a ContentShortcutLength number; the accessors store and return values
 * unchanged.
 */
package com.zennotor.vcc.android.rest;

public class Agreement
{
 	private String Id;
 	private String Title;
 	private String Content;
 	/**
 	 * IsRequired is a boxed Boolean, so it may be null; unboxing a null result of getIsRequired
 	 * throws NullPointerException.
 	 */
 	private Boolean IsRequired;
 	/**
 	 * ContentShortcutLength is only stored; nothing here shortens Content by it.
 	 */
 	private Integer ContentShortcutLength;
	

	public String getContent()
	{
		return this.Content;
	}


	public Integer getContentShortcutLength()
	{
		return this.ContentShortcutLength;
	}


	public String getId()
	{
		return this.Id;
	}


	public Boolean getIsRequired()
	{
		return this.IsRequired;
	}


	public String getTitle()
	{
		return this.Title;
	}


	public void setContent(String aContent)
	{
		this.Content = aContent;
	}


	public void setContentShortcutLength(Integer aContentShortcutLength)
	{
		this.ContentShortcutLength = aContentShortcutLength;
	}


	public void setId(String aId)
	{
		this.Id = aId;
	}


	public void setIsRequired(Boolean aIsRequired)
	{
		this.IsRequired = aIsRequired;
	}


	public void setTitle(String aTitle)
	{
		this.Title = aTitle;
	}

	@Override
	public String toString()
	{
		return "Agreement: [Id: " +  this.Id + ", Title: " +  this.Title + ", Content: " +  this.Content + ", IsRequired: " +  this.IsRequired + ", ContentShortcutLength: " +  this.ContentShortcutLength + "]";
	}


}
