/*
 * Wraps an array of AgentQueueInformationSlim; the getter hands back the same array, and toString
 * prints each element, or null if unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetAgentsResponseSlim {

    private AgentQueueInformationSlim[] Agents;

    public AgentQueueInformationSlim[] getAgents() {
        return Agents;
    }

    public void setAgents(AgentQueueInformationSlim[] agents) {
        this.Agents = agents;
    }

    @Override
    public String toString() {
        return "GetAgentsResponseSlim: [Agents: " + Arrays.toString(Agents) + "]";
    }
}
