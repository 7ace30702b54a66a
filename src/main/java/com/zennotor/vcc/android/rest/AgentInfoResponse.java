/*
 * Wraps one AgentInfo; the field shares its type's name, which Java resolves by context.
 */
package com.zennotor.vcc.android.rest;

public class AgentInfoResponse {
  private AgentInfo AgentInfo;

  public AgentInfo getAgentInfo() {
    return AgentInfo;
  }

  public void setAgentInfo(AgentInfo agentInfo) {
    AgentInfo = agentInfo;
  }

  public String toString() {
    return "AgentInfoResponse: [AgentInfo: " + AgentInfo + "]";
  }
}
