/*
 * Wraps a single Boolean IsAvailable flag that stays null until set, and toString prints null in
 * that case.
 */
package com.zennotor.vcc.android.rest;

public class AdvancedCobrowsingDTO {
  private Boolean IsAvailable;

  public Boolean getIsAvailable() {
    return IsAvailable;
  }

  public void setIsAvailable(Boolean isAvailable) {
    IsAvailable = isAvailable;
  }

  public String toString() {
    return "AdvancedCobrowsingDTO: [IsAvailable: " + IsAvailable + "]";
  }
}
