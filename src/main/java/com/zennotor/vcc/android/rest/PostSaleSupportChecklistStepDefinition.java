/*
 * Extends CustomStepDefinitionBase with the step's buttons and its checklist elements, both held
 * as arrays that the getters return as they are. toString nests the text of each element and the
 * base class text in one line.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class PostSaleSupportChecklistStepDefinition extends CustomStepDefinitionBase {

    private StepButton[] Buttons;
    /**
     * The field is named like its type, so inside this class that name resolves to the field, and
     * a static member of the type would have to be reached through the fully qualified class name.
     */
    private PostSaleSupportChecklistElements[] PostSaleSupportChecklistElements;

    public PostSaleSupportChecklistStepDefinition() {
    }

    public StepButton[] getButtons() {
        return Buttons;
    }

    public PostSaleSupportChecklistElements[] getPostSaleSupportChecklistElements() {
        return PostSaleSupportChecklistElements;
    }

    public void setButtons(StepButton[] buttons) {
        Buttons = buttons;
    }

    public void setPostSaleSupportChecklistElements(PostSaleSupportChecklistElements[] postSaleSupportChecklistElements) {
        PostSaleSupportChecklistElements = postSaleSupportChecklistElements;
    }

    @Override
    public String toString() {
        // Arrays.toString calls each element's own toString, so an element prints as
        // "PostSaleSupportChecklistElements: [Id: ..., ...]" inside the list, and the base class
        // text follows inside an extra pair of brackets.
        return "PostSaleSupportChecklistStepDefinition: [" +
                "Buttons: " + Arrays.toString(Buttons) +
                ", PostSaleSupportChecklistElements: " + Arrays.toString(PostSaleSupportChecklistElements) +
                ", [" + super.toString() +
                "]]";
    }
}
