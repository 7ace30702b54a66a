/*
 * Describes one photo the user must supply in a load-photo step: its PhotoType plus the title,
 * content text and buttons shown for it.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class LoadPhotosRequiredPhoto {
    /**
     * Buttons for this single photo, separate from the step-wide buttons held in
     * LoadPhotoStepDefinition.
     */
    private StepButton[] Buttons;
    private String Content;
    private PhotoType PhotoType;
    private String Title;

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getContent() {
        return Content;
    }

    /**
     * The return type is written fully qualified; it is the same PhotoType as the field's type.
     */
    public com.zennotor.vcc.android.rest.PhotoType getPhotoType() {
        return PhotoType;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(StepButton[] buttons) {
        this.Buttons = buttons;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public void setPhotoType(com.zennotor.vcc.android.rest.PhotoType photoType) {
        this.PhotoType = photoType;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    @Override
    public String toString() {
        return "LoadPhotosRequiredPhoto: [Buttons: " + Arrays.toString(Buttons) + ", Title: " + Title + ", Content: " + Content + ", PhotoType: " + PhotoType + "]";
    }
}
