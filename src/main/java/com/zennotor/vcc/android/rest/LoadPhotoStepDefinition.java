/*
 * Configures a photo-loading step: the required photos as LoadPhotosRequiredPhoto entries, the
 * step's buttons, the texts for the validated and set states, and the upload limits. It extends
 * CustomStepDefinitionBase, and its toString appends the base text in nested brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class LoadPhotoStepDefinition extends CustomStepDefinitionBase {
    /**
     * A single string, not a list; this class neither splits nor checks it, so the caller must
     * parse its format.
     */
    private String AllowedFileExtensions;
    private StepButton[] Buttons;
    private String ContentOnSet;
    /**
     * Boxed, so it is null when absent; the name gives kilobytes as the unit, so a byte count must
     * be converted before comparing.
     */
    private Integer MaxFileSizeInKb;
    /**
     * Each entry names one PhotoType with its own title, content and buttons, kept in the order
     * given.
     */
    private LoadPhotosRequiredPhoto[] RequiredPhotos;
    private String SubTitleOnValidated;
    private String TitleOnValidated;

    public String getAllowedFileExtensions() {
        return AllowedFileExtensions;
    }

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getContentOnSet() {
        return ContentOnSet;
    }

    public Integer getMaxFileSizeInKb() {
        return MaxFileSizeInKb;
    }

    public LoadPhotosRequiredPhoto[] getRequiredPhotos() {
        return RequiredPhotos;
    }

    public String getSubTitleOnValidated() {
        return SubTitleOnValidated;
    }

    public String getTitleOnValidated() {
        return TitleOnValidated;
    }

    public void setAllowedFileExtensions(String allowedFileExtensions) {
        this.AllowedFileExtensions = allowedFileExtensions;
    }

    public void setButtons(StepButton[] buttons) {
        this.Buttons = buttons;
    }

    public void setContentOnSet(String contentOnSet) {
        this.ContentOnSet = contentOnSet;
    }

    public void setMaxFileSizeInKb(Integer maxFileSizeInKb) {
        this.MaxFileSizeInKb = maxFileSizeInKb;
    }

    public void setRequiredPhotos(LoadPhotosRequiredPhoto[] requiredPhotos) {
        this.RequiredPhotos = requiredPhotos;
    }

    public void setSubTitleOnValidated(String subTitleOnValidated) {
        this.SubTitleOnValidated = subTitleOnValidated;
    }

    public void setTitleOnValidated(String titleOnValidated) {
        this.TitleOnValidated = titleOnValidated;
    }

    @Override
    public String toString() {
        return "LoadPhotoStepDefinition: [RequiredPhotos: " + Arrays.toString(RequiredPhotos) + ", Buttons: " + Arrays.toString(Buttons) + ", TitleOnValidated: " + TitleOnValidated + ", SubTitleOnValidated: " + SubTitleOnValidated + ", ContentOnSet: " + ContentOnSet + ", MaxFileSizeInKb: " + MaxFileSizeInKb + ", AllowedFileExtensions: " + AllowedFileExtensions + ", [" + super.toString() + "]" + "]";
    }
}
