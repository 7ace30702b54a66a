/*
 * Holds one row of a workgroup summary report on top of the fields of ReportWebBaseSlimDto. It
 * stores the start date as both a Date and a string, along with the workgroup name, the channel, a
 * time string and a set of numeric measures. All values are boxed and start null, so any measure
 * can be absent. Getters return values unchanged and do no arithmetic.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class WorkgroupSummarySlimDTO extends ReportWebBaseSlimDto {
    /**
     * Text form of the start date, kept beside DateStarting. The two are set separately, and
     * nothing here keeps them in step.
     */
    private String DateStartingString;
    /**
     * java.util.Date is mutable and is stored by reference, so changing the object passed to
     * setDateStarting later also changes this row.
     */
    private Date DateStarting;
    private String Workgroup;
    private InteractionType Channel;

    /**
     * Every measure from here on is a Double except RequeuedSum, so fields such as AnsweredCalls
     * and AbanCalls are also held as Double.
     */
    private Double AvgWaitTime;
    private Double AvgAbandonedTime;
    private Double AnsweredCalls;
    private Double AvgTalkTime;
    private Double AvgAutoACWTime;
    private Double AbanCalls;
    private Double MaxDelay;
    /**
     * Stored exactly as given; nothing here scales the two percent fields or checks their range.
     */
    private Double PercentTalkTime;
    private Double PercentAnsCalls;
    private Double AveragePositionStaff;
    private Double CallsPerPosition;
    private Double RequeuedTime;
    private Double AvgRequeuedTime;
    /**
     * The only Integer measure; a null here throws NullPointerException if it is unboxed into an
     * int.
     */
    private Integer RequeuedSum;
    /**
     * Free-form text; nothing here parses it or ties it to DateStarting.
     */
    private String Time;

    /**
     * Every field declared here stays null until its setter runs.
     */
    public WorkgroupSummarySlimDTO() {
    }

    /**
     * Getters follow alphabetical order rather than field order. Each one returns the stored
     * value, which may be null.
     */
    public Double getAbanCalls() {
        return this.AbanCalls;
    }

    public Double getAnsweredCalls() {
        return this.AnsweredCalls;
    }

    public Double getAveragePositionStaff() {
        return this.AveragePositionStaff;
    }

    public Double getAvgAbandonedTime() {
        return this.AvgAbandonedTime;
    }

    public Double getAvgAutoACWTime() {
        return this.AvgAutoACWTime;
    }

    public Double getAvgRequeuedTime() {
        return this.AvgRequeuedTime;
    }

    public Double getAvgTalkTime() {
        return this.AvgTalkTime;
    }

    public Double getAvgWaitTime() {
        return this.AvgWaitTime;
    }

    public Double getCallsPerPosition() {
        return this.CallsPerPosition;
    }

    public InteractionType getChannel() {
        return this.Channel;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getDateStarting() {
        return this.DateStarting;
    }

    public String getDateStartingString() {
        return this.DateStartingString;
    }

    public Double getMaxDelay() {
        return this.MaxDelay;
    }

    public Double getPercentAnsCalls() {
        return this.PercentAnsCalls;
    }

    public Double getPercentTalkTime() {
        return this.PercentTalkTime;
    }

    public Integer getRequeuedSum() {
        return this.RequeuedSum;
    }

    public Double getRequeuedTime() {
        return this.RequeuedTime;
    }

    public String getTime() {
        return this.Time;
    }

    public String getWorkgroup() {
        return this.Workgroup;
    }

    /**
     * Setters store their argument without checks, so null, negative or NaN values pass through
     * unchanged.
     */
    public void setAbanCalls(Double AbanCalls) {
        this.AbanCalls = AbanCalls;
    }

    public void setAnsweredCalls(Double AnsweredCalls) {
        this.AnsweredCalls = AnsweredCalls;
    }

    public void setAveragePositionStaff(Double AveragePositionStaff) {
        this.AveragePositionStaff = AveragePositionStaff;
    }

    public void setAvgAbandonedTime(Double AvgAbandonedTime) {
        this.AvgAbandonedTime = AvgAbandonedTime;
    }

    public void setAvgAutoACWTime(Double AvgAutoACWTime) {
        this.AvgAutoACWTime = AvgAutoACWTime;
    }

    public void setAvgRequeuedTime(Double AvgRequeuedTime) {
        this.AvgRequeuedTime = AvgRequeuedTime;
    }

    public void setAvgTalkTime(Double AvgTalkTime) {
        this.AvgTalkTime = AvgTalkTime;
    }

    public void setAvgWaitTime(Double AvgWaitTime) {
        this.AvgWaitTime = AvgWaitTime;
    }

    public void setCallsPerPosition(Double CallsPerPosition) {
        this.CallsPerPosition = CallsPerPosition;
    }

    public void setChannel(InteractionType Channel) {
        this.Channel = Channel;
    }

    public void setDateStarting(Date DateStarting) {
        this.DateStarting = DateStarting;
    }

    public void setDateStartingString(String DateStartingString) {
        this.DateStartingString = DateStartingString;
    }

    public void setMaxDelay(Double MaxDelay) {
        this.MaxDelay = MaxDelay;
    }

    public void setPercentAnsCalls(Double PercentAnsCalls) {
        this.PercentAnsCalls = PercentAnsCalls;
    }

    public void setPercentTalkTime(Double PercentTalkTime) {
        this.PercentTalkTime = PercentTalkTime;
    }

    public void setRequeuedSum(Integer RequeuedSum) {
        this.RequeuedSum = RequeuedSum;
    }

    public void setRequeuedTime(Double RequeuedTime) {
        this.RequeuedTime = RequeuedTime;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setWorkgroup(String Workgroup) {
        this.Workgroup = Workgroup;
    }

    @Override
    public String toString() {
        // Order differs from the field order: DateStarting, DateStartingString and Time print near
        // the end. A null Date prints as "null", and a set Date uses Date.toString's own format.
        return "WorkgroupSummarySlimDTO: [Workgroup: " + this.Workgroup + ", Channel: " + this.Channel + ", AvgWaitTime: " + this.AvgWaitTime + ", AvgAbandonedTime: " + this.AvgAbandonedTime + ", AnsweredCalls: " + this.AnsweredCalls + ", AvgTalkTime: " + this.AvgTalkTime + ", AvgAutoACWTime: " + this.AvgAutoACWTime + ", AbanCalls: " + this.AbanCalls + ", MaxDelay: " + this.MaxDelay + ", PercentTalkTime: " + this.PercentTalkTime + ", PercentAnsCalls: " + this.PercentAnsCalls + ", AveragePositionStaff: " + this.AveragePositionStaff + ", CallsPerPosition: " + this.CallsPerPosition + ", RequeuedTime: " + this.RequeuedTime + ", AvgRequeuedTime: " + this.AvgRequeuedTime + ", RequeuedSum: " + this.RequeuedSum + ", DateStarting: " + this.DateStarting + ", DateStartingString: " + this.DateStartingString + ", Time: " + this.Time + ", " + "[" + super.toString() + "]" + "]";
    }

}
