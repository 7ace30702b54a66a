/*
 * Holds the single step value, of type MivoZaStepType, that is sent to perform a step, and prints
 * it as "PerformMivoZaStepDTO: [Step: ...]", or null when unset.
 */
package com.zennotor.vcc.android.rest;

public class PerformMivoZaStepDTO {

    private MivoZaStepType Step;

    public PerformMivoZaStepDTO() {
    }

    public MivoZaStepType getStep() {
        return Step;
    }

    public void setStep(MivoZaStepType mivoZaStepType) {
        Step = mivoZaStepType;
    }

    @Override
    public String toString() {
        return "PerformMivoZaStepDTO: [" +
                "Step: " + Step +
                ']';
    }
}
