/*
 * Holds one insurance beneficiary's name, participation percentage and type as strings. The
 * @SerializedName annotations fix the JSON keys Gson uses, so a field can be renamed without
 * changing its key; the percentage stays as text and is never parsed.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

public class InsuranceBeneficiaryDTO {

    @SerializedName("name")
    private String name;

    @SerializedName("participationPercentage")
    private String participationPercentage;

    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getParticipationPercentage() {
        return participationPercentage;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipationPercentage(String participationPercentage) {
        this.participationPercentage = participationPercentage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
