/*
 * Signals whether a communication channel issue has been resolved.
 */
package com.zennotor.vcc.android.rest;

public class CommunicationChannelIssuesDto {

    private java.lang.Boolean IsResolved;

    public java.lang.Boolean getIsResolved() {
        return IsResolved;
    }

    public void setIsResolved(java.lang.Boolean IsResolved) {
        this.IsResolved = IsResolved;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommunicationChannelIssuesDto: [");
        // A null IsResolved prints as "null", which differs from an explicit false.
        sb.append("IsResolved: ").append(this.IsResolved);
        sb.append("]");
        return sb.toString();
    }
}
