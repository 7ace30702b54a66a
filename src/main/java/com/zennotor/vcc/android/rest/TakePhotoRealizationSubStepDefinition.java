/*
 * Configures the photo-taking sub-step: which photo is taken and by which party, with what border,
 * hint, timeouts and try limit, plus its buttons and title. It extends
 * CollectingDataSubStepDefinition with plain fields only; each setter overwrites its field with no
 * validation, so ranges such as positive timeouts or try counts are not enforced here. toString
 * lists the fields and nests the parent's output in brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class TakePhotoRealizationSubStepDefinition extends CollectingDataSubStepDefinition {
    /**
     * The field has the same name as its type, as several fields here do; where a simple name
     * could mean either, Java reads it as the field.
     */
    private BorderType BorderType;
    /**
     * Kept as the caller's array rather than a copy, so edits to that array afterwards change this
     * definition too.
     */
    private StepButton[] Buttons;
    private TakePhotoType CustomerPartyTakePhotoType;
    /**
     * Boxed Integer fields such as this one, MaxTries, PhotoIndex and TimeoutInSeconds stay null
     * until set; unboxing a null one into int throws NullPointerException.
     */
    private Integer FileUploadTimeoutInSeconds;
    private String HintUrl;
    private String ManualPhotoHint;
    private Integer MaxTries;
    private PartyToTakePhoto PartyToTakePhoto;
    private Integer PhotoIndex;
    private String PhotoName;
    private PhotoType PhotoType;
    private Integer TimeoutInSeconds;
    private String Title;

    public BorderType getBorderType() {
        return BorderType;
    }

    public StepButton[] getButtons() {
        return Buttons;
    }

    public TakePhotoType getCustomerPartyTakePhotoType() {
        return CustomerPartyTakePhotoType;
    }

    public Integer getFileUploadTimeoutInSeconds() {
        return FileUploadTimeoutInSeconds;
    }

    public String getHintUrl() {
        return HintUrl;
    }

    public String getManualPhotoHint() {
        return ManualPhotoHint;
    }

    public Integer getMaxTries() {
        return MaxTries;
    }

    public PartyToTakePhoto getPartyToTakePhoto() {
        return PartyToTakePhoto;
    }

    public Integer getPhotoIndex() {
        return PhotoIndex;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public Integer getTimeoutInSeconds() {
        return TimeoutInSeconds;
    }

    public String getTitle() {
        return Title;
    }

    public void setBorderType(BorderType value) {
        BorderType=value;
    }

    public void setButtons(StepButton[] value) {
        Buttons=value;
    }

    public void setCustomerPartyTakePhotoType(TakePhotoType value) {
        CustomerPartyTakePhotoType=value;
    }

    public void setFileUploadTimeoutInSeconds(Integer value) {
        FileUploadTimeoutInSeconds=value;
    }

    public void setHintUrl(String value) {
        HintUrl=value;
    }

    public void setManualPhotoHint(String value) {
        ManualPhotoHint=value;
    }

    public void setMaxTries(Integer value) {
        MaxTries=value;
    }

    public void setPartyToTakePhoto(PartyToTakePhoto value) {
        PartyToTakePhoto=value;
    }

    public void setPhotoIndex(Integer value) {
        PhotoIndex=value;
    }

    public void setPhotoName(String value) {
        PhotoName=value;
    }

    public void setPhotoType(PhotoType value) {
        PhotoType=value;
    }

    public void setTimeoutInSeconds(Integer value) {
        TimeoutInSeconds=value;
    }

    public void setTitle(String value) {
        Title=value;
    }

    @Override
    public String toString() {
        // Buttons goes through Arrays.toString so its elements print, while the other fields rely
        // on string concatenation, which writes "null" for any unset one.
        return "TakePhotoRealizationSubStepDefinition: [Buttons: " + Arrays.toString(Buttons)
                + ", Title: " + Title
                + ", HintUrl: " + HintUrl
                + ", TimeoutInSeconds: " + TimeoutInSeconds
                + ", FileUploadTimeoutInSeconds: " + FileUploadTimeoutInSeconds
                + ", MaxTries: " + MaxTries
                + ", PhotoType: " + PhotoType
                + ", BorderType: " + BorderType
                + ", PhotoIndex: " + PhotoIndex
                + ", PhotoName: " + PhotoName
                + ", PartyToTakePhoto: " + PartyToTakePhoto
                + ", CustomerPartyTakePhotoType: " + CustomerPartyTakePhotoType
                + ", ManualPhotoHint: " + ManualPhotoHint
                + ", [" + super.toString() + "]"
                + "]";
    }
}
