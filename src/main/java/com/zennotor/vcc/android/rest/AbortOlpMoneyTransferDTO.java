/*
 * Carries an account number and a prefix as plain strings, both null until set. toString prints
 * Prefix before AccountNumber.
 */
package com.zennotor.vcc.android.rest;

public class AbortOlpMoneyTransferDTO {
  private String AccountNumber;

  private String Prefix;

  public String getAccountNumber() {
    return AccountNumber;
  }

  public String getPrefix() {
    return Prefix;
  }

  public void setAccountNumber(String accountNumber) {
    AccountNumber = accountNumber;
  }

  public void setPrefix(String prefix) {
    Prefix = prefix;
  }

  public String toString() {
    return "AbortOlpMoneyTransferDTO: [Prefix: " + Prefix + ", AccountNumber: " + AccountNumber + "]";
  }
}
