/*
 * Carries an update for one step: the step id, the sub-step the data belongs to, and the data
 * itself as a serialized string.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerUpdateCollectedDataRequest {
    /**
     * Stored as given and never parsed here; toString prints it in full, so a large payload
     * produces a long log line.
     */
    private String SerializedData;
    private String StepId;
    private KnowYourCustomerSubStep SubStep;

    public String getSerializedData() {
        return SerializedData;
    }

    public String getStepId() {
        return StepId;
    }

    public KnowYourCustomerSubStep getSubStep() {
        return SubStep;
    }

    public void setSerializedData(String serializedData) {
        this.SerializedData = serializedData;
    }

    public void setStepId(String stepId) {
        this.StepId = stepId;
    }

    public void setSubStep(KnowYourCustomerSubStep subStep) {
        this.SubStep = subStep;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerUpdateCollectedDataRequest: [SerializedData: " + SerializedData + ", StepId: " + StepId + ", SubStep: " + SubStep + "]";
    }
}
