/*
 * Extends CustomStepDefinitionBase with arrays of buttons and checklist elements. toString prints
 * both arrays element by element and then appends the base class's toString in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class ChecklistStepDefinition extends CustomStepDefinitionBase {
    /**
     * Both arrays are stored and returned as the same instances and are null until set.
     */
    private StepButton[] Buttons;
    private ChecklistElement[] ChecklistElements;
    public ChecklistStepDefinition() {
    }
    public StepButton[] getButtons() {
        return Buttons;
    }
    public ChecklistElement[] getChecklistElements() {
        return ChecklistElements;
    }
    public void setButtons(StepButton[] value) {
        this.Buttons = value;
    }
    public void setChecklistElements(ChecklistElement[] value) {
        this.ChecklistElements = value;
    }
    @Override
    public String toString() {
        return "ChecklistStepDefinition: [" + "Buttons: " + Arrays.toString(this.Buttons) + ", " + "ChecklistElements: " + Arrays.toString(this.ChecklistElements) + ", [" + super.toString() + "]]";
    }
}
