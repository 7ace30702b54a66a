/*
 * Defines the realization part of a liveness check: its buttons, title, hint URL and timeout,
 * added to CollectingDataSubStepDefinition.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class LivenessRealizationSubStepDefinition extends CollectingDataSubStepDefinition {
    /**
     * Stored by reference; toString renders it through Arrays.toString, which gives "null" when
     * the array is unset.
     */
    private StepButton[] Buttons;
    private String HintUrl;
    /**
     * Boxed, so it reads null when absent, and unboxing it then throws a NullPointerException.
     */
    private Integer TimeoutInSeconds;
    private String Title;

    public StepButton[] getButtons() {
        return Buttons;
    }

    public String getHintUrl() {
        return HintUrl;
    }

    public Integer getTimeoutInSeconds() {
        return TimeoutInSeconds;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(StepButton[] buttons) {
        this.Buttons = buttons;
    }

    public void setHintUrl(String hintUrl) {
        this.HintUrl = hintUrl;
    }

    public void setTimeoutInSeconds(Integer timeoutInSeconds) {
        this.TimeoutInSeconds = timeoutInSeconds;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    @Override
    public String toString() {
        return "LivenessRealizationSubStepDefinition: [Buttons: " + Arrays.toString(Buttons) + ", Title: " + Title + ", HintUrl: " + HintUrl + ", TimeoutInSeconds: " + TimeoutInSeconds + ", [" + super.toString() + "]" + "]";
    }
}
