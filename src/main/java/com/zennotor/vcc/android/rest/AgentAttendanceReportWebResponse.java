/*
 * Holds an array of AgentAttendanceSlimDTO rows. toString prints each row through the row's own
 * toString, or prints null when no array has been set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AgentAttendanceReportWebResponse {
  private AgentAttendanceSlimDTO[] AgentAttendanceReportWebArray;

  public AgentAttendanceSlimDTO[] getAgentAttendanceReportWebArray() {
    return AgentAttendanceReportWebArray;
  }

  public void setAgentAttendanceReportWebArray(AgentAttendanceSlimDTO[] agentAttendanceReportWebArray) {
    AgentAttendanceReportWebArray = agentAttendanceReportWebArray;
  }

  public String toString() {
    return "AgentAttendanceReportWebResponse: [AgentAttendanceReportWebArray: " + Arrays.toString(AgentAttendanceReportWebArray) + "]";
  }
}
