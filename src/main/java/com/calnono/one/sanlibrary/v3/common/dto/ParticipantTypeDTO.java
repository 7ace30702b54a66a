package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An insurance participant's type (InsuranceParticipantDTO.participantType); its id is compared with
 * the participant types to show.
 */
public class ParticipantTypeDTO {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
