/*
 * Reports a change to a room's active parties as a change kind, a single RoomPartyInfo and a
 * Parties array, each stored by reference; nothing checks that ChangedParty appears in Parties.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

// Type: com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangedDto
public class RoomActivePartiesCollectionChangedDto
{
	private RoomActivePartiesCollectionChangeType ChangeType;
	private RoomPartyInfo ChangedParty;
	private RoomPartyInfo[] Parties;

	// Methods
	public RoomActivePartiesCollectionChangeType getChangeType()
	{
		return ChangeType;
	}

	public RoomPartyInfo getChangedParty()
	{
		return ChangedParty;
	}

	public RoomPartyInfo[] getParties()
	{
		return Parties;
	}

	public void setChangeType(RoomActivePartiesCollectionChangeType changeType)
	{
		this.ChangeType = changeType;
	}

	public void setChangedParty(RoomPartyInfo changedParty)
	{
		this.ChangedParty = changedParty;
	}

	public void setParties(RoomPartyInfo[] parties)
	{
		this.Parties = parties;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints each RoomPartyInfo's own text, or null when Parties is unset.
		return "RoomActivePartiesCollectionChangedDto: [ChangeType: " + ChangeType
				+ ", ChangedParty: " + ChangedParty + ", Parties: " + Arrays.toString(Parties) + "]";
	}

}
