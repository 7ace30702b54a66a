/*
 * Report request that adds an agent list and an AgentChannelWise order column to
 * ReportWebBaseRequest. toString expands the agent array and appends the base text in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AgentChannelWiseReportWebRequest extends ReportWebBaseRequest {
  private String[] AgentData;

  private OrderByAgentChannelWiseColumn OrderByColumn;

  public String[] getAgentData() {
    return AgentData;
  }

  public OrderByAgentChannelWiseColumn getOrderByColumn() {
    return OrderByColumn;
  }

  /**
   * Stores the passed array reference unchanged, so the caller and this request share one array.
   */
  public void setAgentData(String[] agentData) {
    AgentData = agentData;
  }

  public void setOrderByColumn(OrderByAgentChannelWiseColumn orderByColumn) {
    OrderByColumn = orderByColumn;
  }

  public String toString() {
    return "AgentChannelWiseReportWebRequest: [AgentData: " + Arrays.toString(AgentData) + ", OrderByColumn: " + OrderByColumn + ", [" + super.toString()
        + "]]";
  }
}
