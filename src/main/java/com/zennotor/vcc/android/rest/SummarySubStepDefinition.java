/*
 * Extends CollectingDataSubStepDefinition with buttons, a title, a subtitle, a limit-reached
 * message and a photo type for a summary sub-step. Setters store values directly, and toString
 * appends the parent's own toString inside extra brackets, so the inherited fields print nested at
 * the end.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class SummarySubStepDefinition extends CollectingDataSubStepDefinition {
    /**
     * The caller's array is kept, not copied; toString prints it element by element with
     * Arrays.toString.
     */
    private StepButton[] Buttons;
    private String LimitReachedMessage;
    private PhotoType PhotoType;
    private String Subtitle;
    private String Title;

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getLimitReachedMessage() {
        return LimitReachedMessage;
    }

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(StepButton[] value) {
        Buttons=value;
    }

    public void setLimitReachedMessage(String value) {
        LimitReachedMessage=value;
    }

    public void setPhotoType(PhotoType value) {
        PhotoType=value;
    }

    public void setSubtitle(String value) {
        Subtitle=value;
    }

    public void setTitle(String value) {
        Title=value;
    }

    @Override
    public String toString() {
        return "SummarySubStepDefinition: [Buttons: " + Arrays.toString(Buttons)
                + ", Title: " + Title
                + ", Subtitle: " + Subtitle
                + ", LimitReachedMessage: " + LimitReachedMessage
                + ", PhotoType: " + PhotoType
                + ", [" + super.toString() + "]"
                + "]";
    }
}
