/*
 * Holds an answer countdown both as an Integer and as a String form, plus a timeout flag. The two
 * forms are set separately, and nothing here keeps them in step.
 */
package com.zennotor.vcc.android.rest;

public class WhatsAppOutboundCustomerBasicData {
    private Integer LeftToAnswerInSecond;
    private String TimeLeftToAnswer;
    private Boolean TimeoutReached;

    public Integer getLeftToAnswerInSecond() {
        return LeftToAnswerInSecond;
    }

    public String getTimeLeftToAnswer() {
        return TimeLeftToAnswer;
    }

    public Boolean getTimeoutReached() {
        return TimeoutReached;
    }

    public void setLeftToAnswerInSecond( Integer value ) {
        this.LeftToAnswerInSecond = value;
    }

    public void setTimeLeftToAnswer( String value ) {
        this.TimeLeftToAnswer = value;
    }

    public void setTimeoutReached( Boolean value ) {
        this.TimeoutReached = value;
    }

    @Override
    public String toString() {
        // Prints TimeoutReached first rather than in declaration order; null values print as null.
        return "WhatsAppOutboundCustomerBasicData: [TimeoutReached: " + TimeoutReached + ", LeftToAnswerInSecond: " + LeftToAnswerInSecond + ", TimeLeftToAnswer: " + TimeLeftToAnswer + "]";
    }
}
