package com.zennotor.vcc.android.rest;

/**
 * Sub-step definition carrying a PhotoType plus title and subtitle text. toString nests the
 * parent's output in brackets.
 */
public class FileUploadStepDefinition extends CollectingDataSubStepDefinition {

    private PhotoType PhotoType;

    private String Subtitle;

    private String Title;

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setPhotoType(PhotoType photoType) {
        this.PhotoType = photoType;
    }

    public void setSubtitle(String subtitle) {
        this.Subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    @Override
    public String toString() {
        return "FileUploadStepDefinition: [Title: " + Title + ", Subtitle: " + Subtitle + ", PhotoType: " + PhotoType + ", [" + super.toString() + "]]";
    }
}
