/*
 * Holds one boxed Boolean agreement flag, null until set, so reading it as a boolean needs a null
 * check.
 */
package com.zennotor.vcc.android.rest;

public class StartOlpAgreementDTO {
    private Boolean OlpAgreement;
    public Boolean getOlpAgreement() { return OlpAgreement; }
    public void setOlpAgreement(Boolean value) { this.OlpAgreement = value; }
    @Override
    public String toString() { return "StartOlpAgreementDTO: [OlpAgreement: "+this.OlpAgreement+"]"; }
}
