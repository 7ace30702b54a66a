/*
 * Adds no fields to InstructionSubStepDefinition; only toString is overridden, and it wraps the
 * superclass text.
 */
package com.zennotor.vcc.android.rest;

public class LivenessInstructionSubStepDefinition extends InstructionSubStepDefinition {
    @Override
    public String toString() {
        return "LivenessInstructionSubStepDefinition: [" + ", [" + super.toString() + "]" + "]";
    }
}
