/*
 * Holds a process description as plain fields with getters and setters, and has no logic beyond
 * storing and printing values. Boxed Boolean and Integer fields stay null when a value was never
 * set, so callers must check them before unboxing. StepInfo lists the process steps as
 * KnowYourCustomerStepInfo entries, and TextResources is a string-to-string map; both are stored
 * and returned by reference. If Gson reads this class with its default field naming, each JSON key
 * must match a field name exactly, such as ProcessId rather than processId.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;
import java.util.HashMap;

public class KnowYourCustomerProcessInfoSlim {
    private String AgentAssistButtonContent;
    private Boolean CameraChangeAvailableDesktop;
    private Boolean CameraChangeAvailableMobile;
    private Boolean IsStepperAvailable;
    private String Name;
    private PhotoViewType PhotoViewType;
    private String ProcessId;
    /**
     * Boxed so that a missing value is null rather than 0; unboxing it while unset throws a
     * NullPointerException.
     */
    private Integer ShowTakePhotoButtonDelayInSeconds;
    /**
     * The array keeps the order it was given in, and no copy is made on set or get, so the caller
     * and this object share the same array.
     */
    private KnowYourCustomerStepInfo[] StepInfo;
    private String StepperTitle;
    private Integer StepsAfterLb;
    private Integer StepsBeforeLb;
    /**
     * Declared as HashMap rather than Map, so a setter caller must supply a HashMap; a lookup for
     * a key that is not present returns null.
     */
    private HashMap<String,String> TextResources;
    private Integer TimeoutInSeconds;
    private String TrackingScriptUrl;

    public String getAgentAssistButtonContent() {
        return AgentAssistButtonContent;
    }

    public Boolean getCameraChangeAvailableDesktop() {
        return CameraChangeAvailableDesktop;
    }

    public Boolean getCameraChangeAvailableMobile() {
        return CameraChangeAvailableMobile;
    }

    public Boolean getIsStepperAvailable() {
        return IsStepperAvailable;
    }

    public String getName() {
        return Name;
    }

    public PhotoViewType getPhotoViewType() {
        return PhotoViewType;
    }

    public String getProcessId() {
        return ProcessId;
    }

    public Integer getShowTakePhotoButtonDelayInSeconds() {
        return ShowTakePhotoButtonDelayInSeconds;
    }

    /**
     * Returns the stored array itself, possibly null; writing into it changes this object's step
     * list.
     */
    public KnowYourCustomerStepInfo[] getStepInfo() {
        return StepInfo;
    }

    public String getStepperTitle() {
        return StepperTitle;
    }

    public Integer getStepsAfterLb() {
        return StepsAfterLb;
    }

    public Integer getStepsBeforeLb() {
        return StepsBeforeLb;
    }

    public HashMap<String,String> getTextResources() {
        return TextResources;
    }

    public Integer getTimeoutInSeconds() {
        return TimeoutInSeconds;
    }

    public String getTrackingScriptUrl() {
        return TrackingScriptUrl;
    }

    public void setAgentAssistButtonContent(String agentAssistButtonContent) {
        this.AgentAssistButtonContent = agentAssistButtonContent;
    }

    public void setCameraChangeAvailableDesktop(Boolean cameraChangeAvailableDesktop) {
        this.CameraChangeAvailableDesktop = cameraChangeAvailableDesktop;
    }

    public void setCameraChangeAvailableMobile(Boolean cameraChangeAvailableMobile) {
        this.CameraChangeAvailableMobile = cameraChangeAvailableMobile;
    }

    public void setIsStepperAvailable(Boolean isStepperAvailable) {
        this.IsStepperAvailable = isStepperAvailable;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPhotoViewType(PhotoViewType photoViewType) {
        this.PhotoViewType = photoViewType;
    }

    public void setProcessId(String processId) {
        this.ProcessId = processId;
    }

    public void setShowTakePhotoButtonDelayInSeconds(Integer showTakePhotoButtonDelayInSeconds) {
        this.ShowTakePhotoButtonDelayInSeconds = showTakePhotoButtonDelayInSeconds;
    }

    public void setStepInfo(KnowYourCustomerStepInfo[] stepInfo) {
        this.StepInfo = stepInfo;
    }

    public void setStepperTitle(String stepperTitle) {
        this.StepperTitle = stepperTitle;
    }

    public void setStepsAfterLb(Integer stepsAfterLb) {
        this.StepsAfterLb = stepsAfterLb;
    }

    public void setStepsBeforeLb(Integer stepsBeforeLb) {
        this.StepsBeforeLb = stepsBeforeLb;
    }

    public void setTextResources(HashMap<String,String> textResources) {
        this.TextResources = textResources;
    }

    public void setTimeoutInSeconds(Integer timeoutInSeconds) {
        this.TimeoutInSeconds = timeoutInSeconds;
    }

    public void setTrackingScriptUrl(String trackingScriptUrl) {
        this.TrackingScriptUrl = trackingScriptUrl;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each step through its own toString and gives "null" for a null
        // array, so unset fields print as null instead of throwing; the HashMap prints as
        // {key=value, ...}.
        return "KnowYourCustomerProcessInfoSlim: [ProcessId: " + ProcessId + ", Name: " + Name + ", StepInfo: " + Arrays.toString(StepInfo) + ", AgentAssistButtonContent: " + AgentAssistButtonContent + ", TextResources: " + TextResources + ", TimeoutInSeconds: " + TimeoutInSeconds + ", IsStepperAvailable: " + IsStepperAvailable + ", StepsBeforeLb: " + StepsBeforeLb + ", StepsAfterLb: " + StepsAfterLb + ", StepperTitle: " + StepperTitle + ", PhotoViewType: " + PhotoViewType + ", CameraChangeAvailableMobile: " + CameraChangeAvailableMobile + ", CameraChangeAvailableDesktop: " + CameraChangeAvailableDesktop + ", TrackingScriptUrl: " + TrackingScriptUrl + ", ShowTakePhotoButtonDelayInSeconds: " + ShowTakePhotoButtonDelayInSeconds + "]";
    }
}
