/*
 * Wraps one Participant array as stored; the getter returns that same array, so edits by a caller
 * show here, and toString lists every participant.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetAllParticipantsResponse {

    private Participant[] AllParticipants;

    public Participant[] getAllParticipants() {
        return AllParticipants;
    }

    public void setAllParticipants(Participant[] allParticipants) {
        this.AllParticipants = allParticipants;
    }

    @Override
    public String toString() {
        return "GetAllParticipantsResponse: [AllParticipants: " + Arrays.toString(AllParticipants) + "]";
    }
}
