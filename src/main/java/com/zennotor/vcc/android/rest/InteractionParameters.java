/*
 * Holds eight string parameters of an interaction, such as tenant, workgroup, process and subject
 * ids and a trigger message and value, as a mutable bean. No setter validates or trims its input,
 * so any field can be null or empty and readers must check. If the class is serialized with Gson's
 * default field naming, the capitalized field names are the JSON keys, so renaming one changes the
 * wire format.
 */
package com.zennotor.vcc.android.rest;

public class InteractionParameters {
    private String EntryDocumentId;
    private String ProcessId;
    private String ProposalExternalId;
    private String SubjectId;
    private String Tenant;
    private String TriggerMessage;
    private String TriggerValue;
    private String Workgroup;

    public String getEntryDocumentId() {
        return this.EntryDocumentId;
    }

    public String getProcessId() {
        return this.ProcessId;
    }

    public String getProposalExternalId() {
        return this.ProposalExternalId;
    }

    public String getSubjectId() {
        return this.SubjectId;
    }

    public String getTenant() {
        return this.Tenant;
    }

    public String getTriggerMessage() {
        return this.TriggerMessage;
    }

    public String getTriggerValue() {
        return this.TriggerValue;
    }

    public String getWorkgroup() {
        return this.Workgroup;
    }

    public void setEntryDocumentId(String str) {
        this.EntryDocumentId = str;
    }

    public void setProcessId(String str) {
        this.ProcessId = str;
    }

    public void setProposalExternalId(String str) {
        this.ProposalExternalId = str;
    }

    public void setSubjectId(String str) {
        this.SubjectId = str;
    }

    public void setTenant(String str) {
        this.Tenant = str;
    }

    public void setTriggerMessage(String str) {
        this.TriggerMessage = str;
    }

    public void setTriggerValue(String str) {
        this.TriggerValue = str;
    }

    public void setWorkgroup(String str) {
        this.Workgroup = str;
    }

    public String toString() {
        // Prints fields in a fixed order that differs from declaration order, beginning with
        // TriggerMessage and ending with Tenant; an unset field shows as "null".
        return "InteractionParameters: [TriggerMessage: " + this.TriggerMessage + ", TriggerValue: " + this.TriggerValue + ", SubjectId: " + this.SubjectId + ", Workgroup: " + this.Workgroup + ", EntryDocumentId: " + this.EntryDocumentId + ", ProposalExternalId: " + this.ProposalExternalId + ", ProcessId: " + this.ProcessId + ", Tenant: " + this.Tenant + "]";
    }
}
