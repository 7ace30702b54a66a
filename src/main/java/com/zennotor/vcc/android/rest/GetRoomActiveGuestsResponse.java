/*
 * Holds the room's active guests as an array kept by reference; toString renders each guest
 * through Arrays.toString and prints null when unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetRoomActiveGuestsResponse {
	private RoomActiveGuest[] RoomActiveGuests;

	public RoomActiveGuest[] getRoomActiveGuests() {
		return RoomActiveGuests;
	}

	public void setRoomActiveGuests(RoomActiveGuest[] paramArrayOfRoomActiveGuest) {
		RoomActiveGuests = paramArrayOfRoomActiveGuest;
	}

	public String toString() {
		return "GetRoomActiveGuestsResponse: [RoomActiveGuests: " + Arrays.toString(this.RoomActiveGuests) + "]";
	}
}
