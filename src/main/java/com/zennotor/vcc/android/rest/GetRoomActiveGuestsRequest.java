/*
 * Carries no fields; toString prints only the class name with empty brackets.
 */
package com.zennotor.vcc.android.rest;

public class GetRoomActiveGuestsRequest {
	public String toString() {
		return "GetRoomActiveGuestsRequest: []";
	}
}
