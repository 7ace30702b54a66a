/*
 * Extends InteractionParticipantsDataDTO with a consultant full name string; toString prints that
 * name first, then embeds the superclass text in brackets.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RoutedInteractionParticipantsDataDTO
public class RoutedInteractionParticipantsDataDTO extends InteractionParticipantsDataDTO
{
	private String ConsultantFullName;

	// Methods
	public String getConsultantFullName()
	{
		return ConsultantFullName;
	}

	public void setConsultantFullName(String consultantFullName)
	{
		this.ConsultantFullName = consultantFullName;
	}

	@Override
	public String toString()
	{
		return "RoutedInteractionParticipantsDataDTO: [ConsultantFullName: " + ConsultantFullName
				+ ", [" + super.toString() + "]]";
	}

}
