/*
 * Asks for an agent count filtered by Subject and Channel, adding both to whatever
 * ExternalRestRequest carries; toString nests the parent's text after its own fields.
 */
package com.zennotor.vcc.android.rest;

public class GetAgentsCountRequest extends ExternalRestRequest {

    private String Channel;

    private String Subject;

    public String getChannel() {
        return Channel;
    }

    public String getSubject() {
        return Subject;
    }

    public void setChannel(String channel) {
        this.Channel = channel;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    @Override
    public String toString() {
        return "GetAgentsCountRequest: [Subject: " + Subject + ", Channel: " + Channel + ", [" + super.toString() + "]]";
    }
}
