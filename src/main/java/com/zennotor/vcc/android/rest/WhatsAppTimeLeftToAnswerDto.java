/*
 * Pairs a remaining answer time, kept as text, with a flag that says whether the timeout was
 * reached.
 */
package com.zennotor.vcc.android.rest;

public class WhatsAppTimeLeftToAnswerDto {
    private String TimeLeftToAnswer;
    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing a null from
     * getTimeoutReached into a boolean throws NullPointerException.
     */
    private Boolean TimeoutReached;

    public WhatsAppTimeLeftToAnswerDto() {
    }

    public String getTimeLeftToAnswer() {
        return this.TimeLeftToAnswer;
    }

    public Boolean getTimeoutReached() {
        return this.TimeoutReached;
    }

    public void setTimeLeftToAnswer(String TimeLeftToAnswer) {
        this.TimeLeftToAnswer = TimeLeftToAnswer;
    }

    public void setTimeoutReached(Boolean TimeoutReached) {
        this.TimeoutReached = TimeoutReached;
    }

    @Override
    public String toString() {
        return "WhatsAppTimeLeftToAnswerDto: [TimeLeftToAnswer: " + this.TimeLeftToAnswer + ", TimeoutReached: " + this.TimeoutReached + "]";
    }

}
