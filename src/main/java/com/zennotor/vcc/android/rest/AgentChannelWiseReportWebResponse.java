/*
 * Extends ReportWebBaseResponse with an array of AgentChannelWiseSlimDTO rows. toString prints
 * every row first, then the base class text inside brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AgentChannelWiseReportWebResponse extends ReportWebBaseResponse {
  private AgentChannelWiseSlimDTO[] AgentChannelWiseReportWebArray;

  public AgentChannelWiseSlimDTO[] getAgentChannelWiseReportWebArray() {
    return AgentChannelWiseReportWebArray;
  }

  /**
   * Keeps the given array reference, so edits made to it elsewhere show up here.
   */
  public void setAgentChannelWiseReportWebArray(AgentChannelWiseSlimDTO[] agentChannelWiseReportWebArray) {
    AgentChannelWiseReportWebArray = agentChannelWiseReportWebArray;
  }

  public String toString() {
    return "AgentChannelWiseReportWebResponse: [AgentChannelWiseReportWebArray: " + Arrays.toString(AgentChannelWiseReportWebArray) + ", ["
        + super.toString() + "]]";
  }
}
