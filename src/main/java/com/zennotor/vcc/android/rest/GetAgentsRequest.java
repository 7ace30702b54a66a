/*
 * Adds a Workgroup name to SafeExternalRestRequest for an agents query; toString appends the
 * parent's text inside nested brackets.
 */
package com.zennotor.vcc.android.rest;

public class GetAgentsRequest extends SafeExternalRestRequest {

    private String Workgroup;

    public String getWorkgroup() {
        return Workgroup;
    }

    public void setWorkgroup(String workgroup) {
        this.Workgroup = workgroup;
    }

    @Override
    public String toString() {
        return "GetAgentsRequest: [Workgroup: " + Workgroup + ", [" + super.toString() + "]]";
    }
}
