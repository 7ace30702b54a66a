/*
 * Describes an agent by display name, a direct-call flag and an AgentState. All three start null,
 * and toString prints them in declaration order.
 */
package com.zennotor.vcc.android.rest;

public class AgentInfo {
  private Boolean IsDirectCall;

  private String DisplayName;

  private AgentState State;

  public String getDisplayName() {
    return DisplayName;
  }

  /**
   * Returns the boxed Boolean, so a caller that unboxes it must handle null first.
   */
  public Boolean getIsDirectCall() {
    return IsDirectCall;
  }

  public AgentState getState() {
    return State;
  }

  public void setDisplayName(String displayName) {
    DisplayName = displayName;
  }

  public void setIsDirectCall(Boolean isDirectCall) {
    IsDirectCall = isDirectCall;
  }

  public void setState(AgentState state) {
    State = state;
  }

  public String toString() {
    return "AgentInfo: [IsDirectCall: " + IsDirectCall + ", DisplayName: " + DisplayName + ", State: " + State + "]";
  }
}
