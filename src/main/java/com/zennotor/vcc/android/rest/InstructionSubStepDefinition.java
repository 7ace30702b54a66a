/*
 * Abstract base for collecting-data sub-steps that show an instruction: buttons, a title and
 * subtitle, and an instruction image URL, title and content. It cannot be created directly;
 * subclasses inherit these accessors and this toString, which labels itself
 * InstructionSubStepDefinition unless a subclass overrides it.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public abstract class InstructionSubStepDefinition extends CollectingDataSubStepDefinition{

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getInstructionContent() {
        return InstructionContent;
    }

    public String getInstructionImageUrl() {
        return InstructionImageUrl;
    }

    public String getInstructionTitle() {
        return InstructionTitle;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(StepButton[] buttons) {
        Buttons = buttons;
    }

    public void setInstructionContent(String instructionContent) {
        InstructionContent = instructionContent;
    }

    public void setInstructionImageUrl(String instructionImageUrl) {
        InstructionImageUrl = instructionImageUrl;
    }

    public void setInstructionTitle(String instructionTitle) {
        InstructionTitle = instructionTitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Title and Subtitle are separate values from the three Instruction-prefixed fields, so
     * setting Title leaves InstructionTitle unchanged.
     */
    private StepButton[] Buttons;
    private String Title;
    private String Subtitle;
    private String InstructionImageUrl;
    private String InstructionTitle;
    private String InstructionContent;

    @Override
    public String toString() {
        // The string nests the parent sub-step's own string at the end, inside one more pair of
        // brackets.
        return "InstructionSubStepDefinition: [Buttons: " + Arrays.toString(Buttons) + ", Title: " + Title + ", Subtitle: " +
                Subtitle + ", InstructionImageUrl: " + InstructionImageUrl + ", InstructionTitle: " + InstructionTitle +
                ", InstructionContent: " + InstructionContent + ", [" + super.toString() + "]]";
    }

}
