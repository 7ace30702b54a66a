/*
 * Mutable holder for one conversation party: display name, role, public id, picture id, external
 * communicator id and a chatbot flag. The no-argument constructor leaves every field null until a
 * setter or a mapper fills it. The field names start with a capital letter, and a mapper that uses
 * field names as keys, as Gson does by default, uses them exactly as spelled.
 */
package com.zennotor.vcc.android.rest;

public class Participant {
    /**
     * A Boolean wrapper, so an absent value stays null instead of false; unboxing it into a
     * boolean while null throws NullPointerException.
     */
    private Boolean AgentIsChatbot;
    private String CustomerExternalCommunicatorId;
    private String CustomerPictureId;
    private String DisplayName;
    private String PartyPublicId;
    /**
     * Typed as PartyRole, whose constants carry numeric Gson names, so Gson matches the role by
     * text such as "2" for Agent.
     */
    private PartyRole Role;

    public Participant() {
    }

    public Boolean getAgentIsChatbot() {
        return AgentIsChatbot;
    }

    public String getCustomerExternalCommunicatorId() {
        return CustomerExternalCommunicatorId;
    }

    public String getCustomerPictureId() {
        return CustomerPictureId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getPartyPublicId() {
        return PartyPublicId;
    }

    public PartyRole getRole() {
        return Role;
    }

    public void setAgentIsChatbot(Boolean agentIsChatbot) {
        AgentIsChatbot = agentIsChatbot;
    }

    public void setCustomerExternalCommunicatorId(String customerExternalCommunicatorId) {
        CustomerExternalCommunicatorId = customerExternalCommunicatorId;
    }

    public void setCustomerPictureId(String customerPictureId) {
        CustomerPictureId = customerPictureId;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setPartyPublicId(String partyPublicId) {
        PartyPublicId = partyPublicId;
    }

    public void setRole(PartyRole role) {
        Role = role;
    }

    @Override
    public String toString() {
        // Null fields print as null, and Role prints its constant name, giving for example
        // "Participant: [DisplayName: null, Role: Agent, ...]".
        return "Participant: [" +
                "DisplayName: " + DisplayName +
                ", Role: " + Role +
                ", PartyPublicId: " + PartyPublicId +
                ", CustomerPictureId: " + CustomerPictureId +
                ", CustomerExternalCommunicatorId: " + CustomerExternalCommunicatorId +
                ", AgentIsChatbot: " + AgentIsChatbot +
                ']';
    }
}
