/*
 * Describes an instruction step made of buttons and instruction entries. It overrides the base
 * type's assist-availability accessors so that the flag is kept in a field of its own.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class InstructionStepDefinition extends CustomStepDefinitionBase{

    public StepButton[] getButtons() {
        return Buttons;
    }

    public Instruction[] getInstructions() {
        return Instructions;
    }

    public void setButtons(StepButton[] buttons) {
        Buttons = buttons;
    }

    public void setInstructions(Instruction[] instructions) {
        Instructions = instructions;
    }

    private StepButton[] Buttons;
    private Instruction[] Instructions;
    /**
     * This field is read and written only through the overriding accessors below, so callers that
     * use the base type still reach it; as a boxed Boolean it is null until set.
     */
    private Boolean AvailableInAssist;

    @Override
    public void setAvailableInAssist(Boolean availableInAssist){
        this.AvailableInAssist = availableInAssist;
    }

    @Override
    public Boolean getAvailableInAssist() {
        return AvailableInAssist;
    }

    @Override
    public String toString() {
        return "InstructionStepDefinition: [Buttons: " + Arrays.toString(Buttons) + ", Instructions: " + Arrays.toString(Instructions) +
                    ", AvailableInAssist: " + AvailableInAssist + ", [" + super.toString() + "]]";
    }

}
