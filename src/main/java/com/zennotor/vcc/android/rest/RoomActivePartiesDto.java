/*
 * Wraps a PartyRole array; the getter returns the stored array itself, and toString lists the
 * elements through Arrays.toString, printing null when the array is unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

// Type: com.zennotor.vcc.android.rest.RoomActivePartiesDto
public class RoomActivePartiesDto
{
	private PartyRole[] Parties;

	// Methods
	public PartyRole[] getParties()
	{
		return Parties;
	}

	public void setParties(PartyRole[] parties)
	{
		this.Parties = parties;
	}

	@Override
	public String toString()
	{
		return "RoomActivePartiesDto: [Parties: " + Arrays.toString(Parties) + "]";
	}

}
