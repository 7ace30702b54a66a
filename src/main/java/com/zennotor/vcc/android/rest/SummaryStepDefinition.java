/*
 * Describes a summary step: a title, buttons, an optional condition, detail texts with an icon
 * URL, and a RedirectImmediately flag. Each field is a nullable reference that only its setter
 * changes, with no checks, and toString lists them all for logging.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class SummaryStepDefinition {
    /**
     * Stored as given, not copied, so later changes to the caller's array show through here;
     * toString prints it with Arrays.toString, which gives "null" when unset.
     */
    private StepButton[] Buttons;
    private SummaryStepDetailCondition Condition;
    private String DetailContent;
    private String DetailIconUrl;
    private String DetailTitle;
    /**
     * Boxed, so null means unset; unboxing a null value into a boolean throws
     * NullPointerException.
     */
    private Boolean RedirectImmediately;
    private String Title;

    public StepButton[] getButtons() {
        return Buttons;
    }

    public SummaryStepDetailCondition getCondition() {
        return Condition;
    }

    public String getDetailContent() {
        return DetailContent;
    }

    public String getDetailIconUrl() {
        return DetailIconUrl;
    }

    public String getDetailTitle() {
        return DetailTitle;
    }

    public Boolean getRedirectImmediately() {
        return RedirectImmediately;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(StepButton[] value) {
        Buttons=value;
    }

    public void setCondition(SummaryStepDetailCondition value) {
        Condition=value;
    }

    public void setDetailContent(String value) {
        DetailContent=value;
    }

    public void setDetailIconUrl(String value) {
        DetailIconUrl=value;
    }

    public void setDetailTitle(String value) {
        DetailTitle=value;
    }

    public void setRedirectImmediately(Boolean value) {
        RedirectImmediately=value;
    }

    public void setTitle(String value) {
        Title=value;
    }

    @Override
    public String toString() {
        return "SummaryStepDefinition: [Title: " + Title
                + ", Condition: " + Condition
                + ", Buttons: " + Arrays.toString(Buttons)
                + ", DetailTitle: " + DetailTitle
                + ", DetailIconUrl: " + DetailIconUrl
                + ", DetailContent: " + DetailContent
                + ", RedirectImmediately: " + RedirectImmediately
                + "]";
    }
}
