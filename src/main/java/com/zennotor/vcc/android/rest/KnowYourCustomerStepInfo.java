/*
 * Describes one entry in a process's step list: its id, its KnowYourCustomerStep type and an
 * AvailableInAutomatic flag. All three fields are null until set. If Gson reads a step number that
 * matches no constant, Type ends up null, so callers should check it before switching on it.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerStepInfo {
    private Boolean AvailableInAutomatic;
    private String StepId;
    private KnowYourCustomerStep Type;

    public Boolean getAvailableInAutomatic() {
        return AvailableInAutomatic;
    }

    public String getStepId() {
        return StepId;
    }

    public KnowYourCustomerStep getType() {
        return Type;
    }

    public void setAvailableInAutomatic(Boolean availableInAutomatic) {
        this.AvailableInAutomatic = availableInAutomatic;
    }

    public void setStepId(String stepId) {
        this.StepId = stepId;
    }

    public void setType(KnowYourCustomerStep type) {
        this.Type = type;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerStepInfo: [StepId: " + StepId + ", Type: " + Type + ", AvailableInAutomatic: " + AvailableInAutomatic + "]";
    }
}
