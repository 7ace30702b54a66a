/*
 * Report request that adds an agent list and an order column to ReportWebBaseRequest. toString
 * shows the array contents through Arrays.toString and nests the parent's text in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AgentAttendanceReportWebRequest extends ReportWebBaseRequest {
  private String[] AgentData;

  private OrderByAgentAttendanceColumn OrderByColumn;

  public String[] getAgentData() {
    return AgentData;
  }

  public OrderByAgentAttendanceColumn getOrderByColumn() {
    return OrderByColumn;
  }

  /**
   * Keeps the caller's array itself rather than a copy, so later edits to that array appear in
   * this request.
   */
  public void setAgentData(String[] agentData) {
    AgentData = agentData;
  }

  public void setOrderByColumn(OrderByAgentAttendanceColumn orderByColumn) {
    OrderByColumn = orderByColumn;
  }

  public String toString() {
    return "AgentAttendanceReportWebRequest: [AgentData: " + Arrays.toString(AgentData) + ", OrderByColumn: " + OrderByColumn + ", [" + super.toString()
        + "]]";
  }
}
