/*
 * Describes one step to run: its id, its KnowYourCustomerStep type, the current
 * KnowYourCustomerSubStep, an agent availability flag, and the step's data as one serialized
 * string. All fields are plain values with getters and setters, and each is null until set.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerRunStepInfo {
    private Boolean IsAgentAvailable;
    /**
     * Kept as an undecoded string; this class never parses it, so any caller that needs structured
     * data must deserialize it itself.
     */
    private String StepDataSerialized;
    private String StepId;
    private KnowYourCustomerStep StepType;
    private KnowYourCustomerSubStep SubStep;

    public Boolean getIsAgentAvailable() {
        return IsAgentAvailable;
    }

    public String getStepDataSerialized() {
        return StepDataSerialized;
    }

    public String getStepId() {
        return StepId;
    }

    public KnowYourCustomerStep getStepType() {
        return StepType;
    }

    public KnowYourCustomerSubStep getSubStep() {
        return SubStep;
    }

    public void setIsAgentAvailable(Boolean isAgentAvailable) {
        this.IsAgentAvailable = isAgentAvailable;
    }

    public void setStepDataSerialized(String stepDataSerialized) {
        this.StepDataSerialized = stepDataSerialized;
    }

    public void setStepId(String stepId) {
        this.StepId = stepId;
    }

    public void setStepType(KnowYourCustomerStep stepType) {
        this.StepType = stepType;
    }

    public void setSubStep(KnowYourCustomerSubStep subStep) {
        this.SubStep = subStep;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerRunStepInfo: [StepId: " + StepId + ", StepType: " + StepType + ", SubStep: " + SubStep + ", StepDataSerialized: " + StepDataSerialized + ", IsAgentAvailable: " + IsAgentAvailable + "]";
    }
}
