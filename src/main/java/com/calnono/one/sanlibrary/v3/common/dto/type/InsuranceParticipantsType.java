/*
 * Single-constant enum that stores a fixed code string and exposes it through getType.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum InsuranceParticipantsType {
    PARTICIPANTS_TO_SHOW("48");

    private String type;

    InsuranceParticipantsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
