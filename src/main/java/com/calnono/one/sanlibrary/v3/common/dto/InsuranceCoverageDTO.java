/*
 * Holds one insurance coverage: the insured amount as an AmountDTO, a name, and an
 * optional-coverage indicator kept as a string rather than a boolean. Gson reads and writes these
 * fields under the keys fixed by @SerializedName.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.google.gson.annotations.SerializedName;

public class InsuranceCoverageDTO {

    @SerializedName("insuredAmount")
    private AmountDTO insuredAmount;

    @SerializedName("name")
    private String name;

    @SerializedName("optionalInd")
    private String optionalInd;

    public AmountDTO getInsuredAmount() {
        return insuredAmount;
    }

    public String getName() {
        return name;
    }

    public String getOptionalInd() {
        return optionalInd;
    }

    public void setInsuredAmount(AmountDTO insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalInd(String optionalInd) {
        this.optionalInd = optionalInd;
    }
}
