package com.zennotor.vcc.android.rest;

/**
 * Six independent Boolean flags, each true, false or null when unset. No setter keeps a Changed
 * flag consistent with its matching Is flag.
 */
public class ConfigurationSummaryDto {
    private Boolean ChangedCameraState;
    private Boolean ChangedMicrophoneState;
    private Boolean ChangedMobileWiFiState;
    private Boolean IsCameraActive;
    private Boolean IsMicrophoneActive;
    private Boolean IsMobileWiFiActive;

    /**
     * returns ChangedCameraState
     */

    public Boolean getChangedCameraState() {
        return this.ChangedCameraState;
    }

    /**
     * returns ChangedMicrophoneState
     */

    public Boolean getChangedMicrophoneState() {
        return this.ChangedMicrophoneState;
    }

    /**
     * returns ChangedMobileWiFiState
     */

    public Boolean getChangedMobileWiFiState() {
        return this.ChangedMobileWiFiState;
    }

    /**
     * returns IsCameraActive
     */

    public Boolean getIsCameraActive() {
        // Returns the boxed value. Using it directly in a condition throws NullPointerException
        // when unset, so compare with Boolean.TRUE instead.
        return this.IsCameraActive;
    }

    /**
     * returns IsMicrophoneActive
     */

    public Boolean getIsMicrophoneActive() {
        return this.IsMicrophoneActive;
    }

    /**
     * returns IsMobileWiFiActive
     */

    public Boolean getIsMobileWiFiActive() {
        return this.IsMobileWiFiActive;
    }

    /**
     * set the ChangedCameraState to the given value
     */

    public void setChangedCameraState(Boolean ChangedCameraState) {
        this.ChangedCameraState = ChangedCameraState;
    }

    /**
     * set the ChangedMicrophoneState to the given value
     */

    public void setChangedMicrophoneState(Boolean ChangedMicrophoneState) {
        this.ChangedMicrophoneState = ChangedMicrophoneState;
    }

    /**
     * set the ChangedMobileWiFiState to the given value
     */

    public void setChangedMobileWiFiState(Boolean ChangedMobileWiFiState) {
        this.ChangedMobileWiFiState = ChangedMobileWiFiState;
    }

    /**
     * set the IsCameraActive to the given value
     */

    public void setIsCameraActive(Boolean IsCameraActive) {
        this.IsCameraActive = IsCameraActive;
    }

    /**
     * set the IsMicrophoneActive to the given value
     */

    public void setIsMicrophoneActive(Boolean IsMicrophoneActive) {
        this.IsMicrophoneActive = IsMicrophoneActive;
    }

    /**
     * set the IsMobileWiFiActive to the given value
     */

    public void setIsMobileWiFiActive(Boolean IsMobileWiFiActive) {
        this.IsMobileWiFiActive = IsMobileWiFiActive;
    }

    /**
     * Fields print in a different order from their declaration: the three active states first,
     * then the three change flags.
     */
    @Override
    public String toString() {
        return "ConfigurationSummaryDto: [IsCameraActive: " + IsCameraActive + ", IsMicrophoneActive: " + IsMicrophoneActive + ", IsMobileWiFiActive: " + IsMobileWiFiActive + ", ChangedCameraState: " + ChangedCameraState + ", ChangedMicrophoneState: " + ChangedMicrophoneState + ", ChangedMobileWiFiState: " + ChangedMobileWiFiState + "]";
    }
}
