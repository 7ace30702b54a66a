/*
 * Pairs a checklist element id with its checked state for reporting a completed step.
 */
package com.zennotor.vcc.android.rest;

public class PostSaleSupportChecklistStepCompleteData {

    /**
     * A Boolean wrapper, so null, meaning not set, stays distinct from false.
     */
    private Boolean Checked;
    private String Id;

    public PostSaleSupportChecklistStepCompleteData() {
    }

    public Boolean getChecked() {
        return Checked;
    }

    public String getId() {
        return Id;
    }

    public void setChecked(Boolean checked) {
        Checked = checked;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public String toString() {
        return "PostSaleSupportChecklistStepCompleteData: [" +
                "Id: " + Id +
                ", Checked: " + Checked +
                ']';
    }
}
