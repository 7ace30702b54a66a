/*
 * Describes a transfer about to begin: the interaction type to use after it, a subject id, a note
 * text and whether it is automatic. All four fields start null until their setters run.
 */
package com.zennotor.vcc.android.rest;

public class BeginTransferDTO
{
	private InteractionType InteractionTypeAfterTransfer;
	
	/**
	 * This is a boxed Boolean, so it may be null. Unboxing it without a check throws
	 * NullPointerException.
	 */
	private Boolean IsAutomatic;
	
	private String NoteText;
	
	private String SubjectId;
	
	public BeginTransferDTO() { }
	

	public InteractionType getInteractionTypeAfterTransfer()
	{
		return InteractionTypeAfterTransfer;
	}

	public Boolean getIsAutomatic()
	{
		return IsAutomatic;
	}

	public String getNoteText()
	{
		return NoteText;
	}

	public String getSubjectId()
	{
		return SubjectId;
	}

	public void setInteractionTypeAfterTransfer(InteractionType value)
	{
		InteractionTypeAfterTransfer = value;
	}

	public void setIsAutomatic(Boolean value)
	{
		IsAutomatic = value;
	}

	public void setNoteText(String value)
	{
		NoteText = value;
	}

	public void setSubjectId(String value)
	{
		SubjectId = value;
	}

	@Override
	public String toString()
	{
		return "BeginTransferDTO: ["
				+ "InteractionTypeAfterTransfer: " + this.InteractionTypeAfterTransfer + ", "
				+ "SubjectId: " + this.SubjectId + ", "
				+ "NoteText: " + this.NoteText + ", "
				+ "IsAutomatic: " + this.IsAutomatic + "]";
	}
}
