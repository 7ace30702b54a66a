/*
 * Holds one row of agent attendance data: agent and supervisor names, a start date kept both as a
 * Date and as a string, a time string, and many Double measures, including a numbered series from
 * Aux2 to Aux28. Every field is reached through a plain getter and setter pair with no checks.
 * toString prints all 44 fields, followed by the ReportWebBaseSlimDto text in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class AgentAttendanceSlimDTO extends ReportWebBaseSlimDto {
  private String AgentName;

  /**
   * Like every numeric field here, this is a boxed Double, so an unset value stays null instead of
   * 0.0. Callers doing arithmetic must check for null before unboxing.
   */
  private Double AUXTime;

  /**
   * Date is mutable, and the setter and getter pass the same object through. Changing a Date after
   * setting it therefore changes this row as well.
   */
  private Date DateStarting;

  private Double StaffedTime;

  /**
   * Also a Double rather than an integer type, so a value such as 12 is held and printed as 12.0.
   */
  private Double AnsweredCalls;

  private Double TalkTime;

  private Double OccupiedTime;

  private Double AutoACWTime;

  private Double AvailabilityTime;

  private Double IdleTime;

  private Double NotAvailable;

  /**
   * Time and DateStartingString are free-form strings. Nothing in this class keeps
   * DateStartingString in step with DateStarting, so the two can disagree.
   */
  private String Time;

  private String DateStartingString;

  /**
   * SupervisorSoeId and SupervisorName are set independently, and no code here relates one to the
   * other.
   */
  private String SupervisorSoeId;

  private String SupervisorName;

  /**
   * The numbered series runs from Aux2 to Aux28, 27 fields in all. AUXTime above is a separate
   * field and not part of the series.
   */
  private Double Aux2;

  private Double Aux3;

  private Double Aux4;

  private Double Aux5;

  private Double Aux6;

  private Double Aux7;

  private Double Aux8;

  private Double Aux9;

  private Double Aux10;

  private Double Aux11;

  private Double Aux12;

  private Double Aux13;

  private Double Aux14;

  private Double Aux15;

  private Double Aux16;

  private Double Aux17;

  private Double Aux18;

  private Double Aux19;

  private Double Aux20;

  private Double Aux21;

  private Double Aux22;

  private Double Aux23;

  private Double Aux24;

  private Double Aux25;

  private Double Aux26;

  private Double Aux27;

  private Double Aux28;

  /**
   * OnLeave and TechnicalAux come right after Aux28 both here and in the toString output.
   */
  private Double OnLeave;

  private Double TechnicalAux;

  /**
   * Accessors are sorted by name as text, so getAux10 through getAux19 come before getAux2. Look
   * one up by its number in the name, not by its position.
   */
  public Double getAUXTime() {
    return AUXTime;
  }

  public String getAgentName() {
    return AgentName;
  }

  public Double getAnsweredCalls() {
    return AnsweredCalls;
  }

  public Double getAutoACWTime() {
    return AutoACWTime;
  }

  public Double getAux10() {
    return Aux10;
  }

  public Double getAux11() {
    return Aux11;
  }

  public Double getAux12() {
    return Aux12;
  }

  public Double getAux13() {
    return Aux13;
  }

  public Double getAux14() {
    return Aux14;
  }

  public Double getAux15() {
    return Aux15;
  }

  public Double getAux16() {
    return Aux16;
  }

  public Double getAux17() {
    return Aux17;
  }

  public Double getAux18() {
    return Aux18;
  }

  public Double getAux19() {
    return Aux19;
  }

  public Double getAux2() {
    return Aux2;
  }

  public Double getAux20() {
    return Aux20;
  }

  public Double getAux21() {
    return Aux21;
  }

  public Double getAux22() {
    return Aux22;
  }

  public Double getAux23() {
    return Aux23;
  }

  public Double getAux24() {
    return Aux24;
  }

  public Double getAux25() {
    return Aux25;
  }

  public Double getAux26() {
    return Aux26;
  }

  public Double getAux27() {
    return Aux27;
  }

  public Double getAux28() {
    return Aux28;
  }

  public Double getAux3() {
    return Aux3;
  }

  public Double getAux4() {
    return Aux4;
  }

  public Double getAux5() {
    return Aux5;
  }

  public Double getAux6() {
    return Aux6;
  }

  public Double getAux7() {
    return Aux7;
  }

  public Double getAux8() {
    return Aux8;
  }

  public Double getAux9() {
    return Aux9;
  }

  public Double getAvailabilityTime() {
    return AvailabilityTime;
  }

  /**
   * Returns the stored Date object itself, not a copy.
   */
  public Date getDateStarting() {
    return DateStarting;
  }

  public String getDateStartingString() {
    return DateStartingString;
  }

  public Double getIdleTime() {
    return IdleTime;
  }

  public Double getNotAvailable() {
    return NotAvailable;
  }

  public Double getOccupiedTime() {
    return OccupiedTime;
  }

  public Double getOnLeave() {
    return OnLeave;
  }

  public Double getStaffedTime() {
    return StaffedTime;
  }

  public String getSupervisorName() {
    return SupervisorName;
  }

  public String getSupervisorSoeId() {
    return SupervisorSoeId;
  }

  public Double getTalkTime() {
    return TalkTime;
  }

  public Double getTechnicalAux() {
    return TechnicalAux;
  }

  public String getTime() {
    return Time;
  }

  /**
   * The parameter has the same name as the field, so this. is required. Without it the assignment
   * would write the parameter to itself and leave the field unchanged.
   */
  public void setAUXTime(Double AUXTime) {
    this.AUXTime = AUXTime;
  }

  /**
   * The other setters need no this. because their parameters start in lower case and so differ
   * from the capitalized field names.
   */
  public void setAgentName(String agentName) {
    AgentName = agentName;
  }

  public void setAnsweredCalls(Double answeredCalls) {
    AnsweredCalls = answeredCalls;
  }

  public void setAutoACWTime(Double autoACWTime) {
    AutoACWTime = autoACWTime;
  }

  public void setAux10(Double aux10) {
    Aux10 = aux10;
  }

  public void setAux11(Double aux11) {
    Aux11 = aux11;
  }

  public void setAux12(Double aux12) {
    Aux12 = aux12;
  }

  public void setAux13(Double aux13) {
    Aux13 = aux13;
  }

  public void setAux14(Double aux14) {
    Aux14 = aux14;
  }

  public void setAux15(Double aux15) {
    Aux15 = aux15;
  }

  public void setAux16(Double aux16) {
    Aux16 = aux16;
  }

  public void setAux17(Double aux17) {
    Aux17 = aux17;
  }

  public void setAux18(Double aux18) {
    Aux18 = aux18;
  }

  public void setAux19(Double aux19) {
    Aux19 = aux19;
  }

  public void setAux2(Double aux2) {
    Aux2 = aux2;
  }

  public void setAux20(Double aux20) {
    Aux20 = aux20;
  }

  public void setAux21(Double aux21) {
    Aux21 = aux21;
  }

  public void setAux22(Double aux22) {
    Aux22 = aux22;
  }

  public void setAux23(Double aux23) {
    Aux23 = aux23;
  }

  public void setAux24(Double aux24) {
    Aux24 = aux24;
  }

  public void setAux25(Double aux25) {
    Aux25 = aux25;
  }

  public void setAux26(Double aux26) {
    Aux26 = aux26;
  }

  public void setAux27(Double aux27) {
    Aux27 = aux27;
  }

  public void setAux28(Double aux28) {
    Aux28 = aux28;
  }

  public void setAux3(Double aux3) {
    Aux3 = aux3;
  }

  public void setAux4(Double aux4) {
    Aux4 = aux4;
  }

  public void setAux5(Double aux5) {
    Aux5 = aux5;
  }

  public void setAux6(Double aux6) {
    Aux6 = aux6;
  }

  public void setAux7(Double aux7) {
    Aux7 = aux7;
  }

  public void setAux8(Double aux8) {
    Aux8 = aux8;
  }

  public void setAux9(Double aux9) {
    Aux9 = aux9;
  }

  public void setAvailabilityTime(Double availabilityTime) {
    AvailabilityTime = availabilityTime;
  }

  public void setDateStarting(Date dateStarting) {
    DateStarting = dateStarting;
  }

  public void setDateStartingString(String dateStartingString) {
    DateStartingString = dateStartingString;
  }

  public void setIdleTime(Double idleTime) {
    IdleTime = idleTime;
  }

  public void setNotAvailable(Double notAvailable) {
    NotAvailable = notAvailable;
  }

  public void setOccupiedTime(Double occupiedTime) {
    OccupiedTime = occupiedTime;
  }

  public void setOnLeave(Double onLeave) {
    OnLeave = onLeave;
  }

  public void setStaffedTime(Double staffedTime) {
    StaffedTime = staffedTime;
  }

  public void setSupervisorName(String supervisorName) {
    SupervisorName = supervisorName;
  }

  public void setSupervisorSoeId(String supervisorSoeId) {
    SupervisorSoeId = supervisorSoeId;
  }

  public void setTalkTime(Double talkTime) {
    TalkTime = talkTime;
  }

  public void setTechnicalAux(Double technicalAux) {
    TechnicalAux = technicalAux;
  }

  public void setTime(String time) {
    Time = time;
  }

  /**
   * Prints fields in a different order from their declaration: names and dates first, then the
   * other measures, the Aux series in numeric order, and the supervisor fields last. The Date is
   * printed via Date.toString in the JVM's default time zone, and null fields print as null.
   */
  public String toString() {
    return "AgentAttendanceSlimDTO: [AgentName: " + AgentName + ", DateStarting: " + DateStarting + ", DateStartingString: " + DateStartingString
        + ", Time: " + Time + ", StaffedTime: " + StaffedTime + ", AnsweredCalls: " + AnsweredCalls + ", TalkTime: " + TalkTime + ", OccupiedTime: "
        + OccupiedTime + ", AutoACWTime: " + AutoACWTime + ", AvailabilityTime: " + AvailabilityTime + ", IdleTime: " + IdleTime + ", AUXTime: " + AUXTime
        + ", NotAvailable: " + NotAvailable + ", Aux2: " + Aux2 + ", Aux3: " + Aux3 + ", Aux4: " + Aux4 + ", Aux5: " + Aux5 + ", Aux6: " + Aux6 + ", Aux7: "
        + Aux7 + ", Aux8: " + Aux8 + ", Aux9: " + Aux9 + ", Aux10: " + Aux10 + ", Aux11: " + Aux11 + ", Aux12: " + Aux12 + ", Aux13: " + Aux13 + ", Aux14: "
        + Aux14 + ", Aux15: " + Aux15 + ", Aux16: " + Aux16 + ", Aux17: " + Aux17 + ", Aux18: " + Aux18 + ", Aux19: " + Aux19 + ", Aux20: " + Aux20
        + ", Aux21: " + Aux21 + ", Aux22: " + Aux22 + ", Aux23: " + Aux23 + ", Aux24: " + Aux24 + ", Aux25: " + Aux25 + ", Aux26: " + Aux26 + ", Aux27: "
        + Aux27 + ", Aux28: " + Aux28 + ", OnLeave: " + OnLeave + ", TechnicalAux: " + TechnicalAux + ", SupervisorSoeId: " + SupervisorSoeId
        + ", SupervisorName: " + SupervisorName + ", [" + super.toString() + "]]";
  }
}
