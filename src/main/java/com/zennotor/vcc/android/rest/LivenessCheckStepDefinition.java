/*
 * Defines a liveness check step as an instruction part and a realization part, added to whatever
 * CustomStepDefinitionBase holds.
 */
package com.zennotor.vcc.android.rest;

public class LivenessCheckStepDefinition extends CustomStepDefinitionBase {
    private LivenessInstructionSubStepDefinition Instruction;
    private LivenessRealizationSubStepDefinition Realization;

    public LivenessInstructionSubStepDefinition getInstruction() {
        return Instruction;
    }

    public LivenessRealizationSubStepDefinition getRealization() {
        return Realization;
    }

    public void setInstruction(LivenessInstructionSubStepDefinition instruction) {
        this.Instruction = instruction;
    }

    public void setRealization(LivenessRealizationSubStepDefinition realization) {
        this.Realization = realization;
    }

    @Override
    public String toString() {
        // Places the superclass text in its own brackets after both parts, so the printed form
        // shows the sub-definitions first and the base fields last.
        return "LivenessCheckStepDefinition: [Instruction: " + Instruction + ", Realization: " + Realization + ", [" + super.toString() + "]" + "]";
    }
}
