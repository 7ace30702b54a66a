/*
 * Report request that adds agent and workgroup string arrays, InteractionType channels and an
 * order column to ReportWebBaseRequest. Every field starts null, and the setters store the given
 * arrays without copying them.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AgentLoginLogoutReportWebRequest extends ReportWebBaseRequest {
  private String[] AgentData;

  private String[] Workgroup;

  /**
   * Unlike the two string arrays beside it, this array holds InteractionType constants.
   */
  private InteractionType[] Channel;

  private OrderByAgentLoginLogoutColumn OrderByColumn;

  public String[] getAgentData() {
    return AgentData;
  }

  public InteractionType[] getChannel() {
    return Channel;
  }

  public OrderByAgentLoginLogoutColumn getOrderByColumn() {
    return OrderByColumn;
  }

  public String[] getWorkgroup() {
    return Workgroup;
  }

  public void setAgentData(String[] agentData) {
    AgentData = agentData;
  }

  public void setChannel(InteractionType[] channel) {
    Channel = channel;
  }

  public void setOrderByColumn(OrderByAgentLoginLogoutColumn orderByColumn) {
    OrderByColumn = orderByColumn;
  }

  public void setWorkgroup(String[] workgroup) {
    Workgroup = workgroup;
  }

  /**
   * Expands all three arrays through Arrays.toString, so a null array prints as null and an empty
   * one as []. The base request text follows in brackets.
   */
  public String toString() {
    return "AgentLoginLogoutReportWebRequest: [AgentData: " + Arrays.toString(AgentData) + ", Workgroup: " + Arrays.toString(Workgroup) + ", Channel: "
        + Arrays.toString(Channel) + ", OrderByColumn: " + OrderByColumn + ", [" + super.toString() + "]]";
  }
}
