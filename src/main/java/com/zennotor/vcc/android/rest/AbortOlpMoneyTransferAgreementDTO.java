/*
 * Holds one Boolean Agreement value, which starts null. Its toString prints the value, showing
 * null when unset.
 */
package com.zennotor.vcc.android.rest;

public class AbortOlpMoneyTransferAgreementDTO {
  private Boolean Agreement;

  public Boolean getAgreement() {
    return Agreement;
  }

  public void setAgreement(Boolean agreement) {
    Agreement = agreement;
  }

  public String toString() {
    return "AbortOlpMoneyTransferAgreementDTO: [Agreement: " + Agreement + "]";
  }
}
