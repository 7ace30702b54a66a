/*
 * Holds an answer with a Long Id, Content and Description; each accessor stores or returns its
 * value unchanged, and toString prints all three in declaration order.
 */
package com.zennotor.vcc.android.rest;

public class AnswerDescriptionDTO
{
 	/**
 	 * Id is a boxed Long, so it is null until set.
 	 */
 	private Long Id;
 	private String Content;
 	private String Description;
	



	public String getDescription()
	{
		return this.Description;
	}

	public Long getId()
	{
		return this.Id;
	}



	public void setDescription(String aDescription)
	{
		this.Description = aDescription;
	}

	public void setContent(String aContent)
	{
		this.Content = aContent;
	}

	public void setId(Long aId)
	{
		this.Id = aId;
	}



	public String getContent()
	{
		return this.Content;
	}
	@Override
	public String toString()
	{
		return "AnswerDescriptionDTO: [Id: " +  this.Id + ", Content: " +  this.Content + ", Description: " +  this.Description + "]";
	}


}
