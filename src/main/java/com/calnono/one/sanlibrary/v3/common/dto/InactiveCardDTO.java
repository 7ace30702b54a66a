/*
 * Holds one card's PAN, two descriptions, expiry date and contract, with a text form built by
 * toString.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Date;

public class InactiveCardDTO {
    private String PAN;
    private String cardDescription;
    private String cardContractDescription;
    private Date expirationDate;
    private ContractDTO contractDTO;

    public String getCardContractDescription() {
        return cardContractDescription;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public ContractDTO getContractDTO() {
        return contractDTO;
    }

    public Date getExpirationDate() {
        return this.expirationDate == null ? null : new Date(this.expirationDate.getTime());
    }

    public String getPAN() {
        // Trims surrounding whitespace on each read, while the stored value stays as set.
        return PAN != null ? PAN.trim() : null;
    }

    public void setCardContractDescription(String cardContractDescription) {
        this.cardContractDescription = cardContractDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setContractDTO(ContractDTO contractDTO) {
        this.contractDTO = contractDTO;
    }

    public void setExpirationDate(Date expirationDate) {
        // Stores a clone, so the argument must not be null, unlike the getter, which tolerates a
        // null field.
        this.expirationDate = (Date) expirationDate.clone();
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    @Override
    public String toString() {
        // Leaves out contractDTO and prints the PAN field untrimmed, exactly as stored.
        return "InactiveCardDTO{" +
                "PAN='" + PAN + '\'' +
                ", cardDescription='" + cardDescription + '\'' +
                ", cardContractDescription='" + cardContractDescription + '\'' +
                ", expirationDate=" + expirationDate +
                '}';
    }
}
