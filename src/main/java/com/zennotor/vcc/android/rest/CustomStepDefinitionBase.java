package com.zennotor.vcc.android.rest;

/**
 * Abstract base for step definitions such as ConfirmDataStepDefinition, holding the shared text
 * and availability fields.
 */
public abstract class CustomStepDefinitionBase {
    private String AssistClientHint;
    /**
     * AvailableInAssist and AvailableInAutomatic are separate fields, so a step may have both,
     * either or neither set, and each may be null.
     */
    private Boolean AvailableInAssist;
    private Boolean AvailableInAutomatic;
    private String Subtitle;
    private String Title;
    private Boolean UsePrevDataIfExist;

    /**
     * returns AssistClientHint
     */

    public String getAssistClientHint() {
        return this.AssistClientHint;
    }

    /**
     * returns AvailableInAssist
     */

    public Boolean getAvailableInAssist() {
        return this.AvailableInAssist;
    }

    /**
     * returns AvailableInAutomatic
     */

    public Boolean getAvailableInAutomatic() {
        return this.AvailableInAutomatic;
    }

    /**
     * returns Subtitle
     */

    public String getSubtitle() {
        return this.Subtitle;
    }

    /**
     * returns Title
     */

    public String getTitle() {
        return this.Title;
    }

    /**
     * returns UsePrevDataIfExist
     */

    public Boolean getUsePrevDataIfExist() {
        return this.UsePrevDataIfExist;
    }

    /**
     * set the AssistClientHint to the given value
     */

    public void setAssistClientHint(String AssistClientHint) {
        this.AssistClientHint = AssistClientHint;
    }

    /**
     * set the AvailableInAssist to the given value
     */

    public void setAvailableInAssist(Boolean AvailableInAssist) {
        this.AvailableInAssist = AvailableInAssist;
    }

    /**
     * set the AvailableInAutomatic to the given value
     */

    public void setAvailableInAutomatic(Boolean AvailableInAutomatic) {
        this.AvailableInAutomatic = AvailableInAutomatic;
    }

    /**
     * set the Subtitle to the given value
     */

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    /**
     * set the Title to the given value
     */

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * set the UsePrevDataIfExist to the given value
     */

    public void setUsePrevDataIfExist(Boolean UsePrevDataIfExist) {
        this.UsePrevDataIfExist = UsePrevDataIfExist;
    }

    /**
     * Output is labelled with the base class name even when reached through a subclass's
     * super.toString(), so subclass output nests this text.
     */
    @Override
    public String toString() {
        return "CustomStepDefinitionBase: [Title: " + Title + ", Subtitle: " + Subtitle + ", AvailableInAssist: " + AvailableInAssist + ", AvailableInAutomatic: " + AvailableInAutomatic + ", AssistClientHint: " + AssistClientHint + ", UsePrevDataIfExist: " + UsePrevDataIfExist + "]";
    }
}
