package com.zennotor.vcc.android.rest;

/**
 * Represents RM engagement model.
 */
public class RMEngagementModelDTO {
    /**
     * Gets the value indicating whether RM engagement model is enabled.
     *
     * @return IsRMEngagementModelEnabled property.
     */
    public Boolean getIsRMEngagementModelEnabled() {
        // Boxed and null until set, so if (getIsRMEngagementModelEnabled()) throws
        // NullPointerException when it was never set; Boolean.TRUE.equals avoids that.
        return IsRMEngagementModelEnabled;
    }

    /**
     * Gets the RM engagement model tab to display.
     *
     * @return RMEngagementModelTabToDisplay property.
     */
    public RMEngagementModelTab getRMEngagementModelTabToDisplay() {
        // Null here is not the same as Unknown: null means no tab was set, and Unknown is a real
        // constant with code 0.
        return RMEngagementModelTabToDisplay;
    }

    /**
     * Gets the RMProfile.
     *
     * @return RMProfile property.
     */
    public String getRMProfile() {
        // The RM profile and subject id and the service team profile and subject id are separate
        // values; nothing here checks that they belong together.
        return RMProfile;
    }

    /**
     * Gets the RM subject id.
     *
     * @return RMSubjectId property.
     */
    public String getRMSubjectId() {
        return RMSubjectId;
    }

    /**
     * Gets the ServiceTeamProfile.
     *
     * @return ServiceTeamProfile property.
     */
    public String getServiceTeamProfile() {
        return ServiceTeamProfile;
    }

    /**
     * Gets the service team subject id.
     *
     * @return ServiceTeamSubjectId property.
     */
    public String getServiceTeamSubjectId() {
        return ServiceTeamSubjectId;
    }

    /**
     * Gets the value indicating whether the tooltip should be displayed.
     *
     * @return ShouldDisplayTooltip property.
     */
    public Boolean getShouldDisplayTooltip() {
        return ShouldDisplayTooltip;
    }

    /**
     * Gets the tooltip display time.
     *
     * @return TooltipDisplayTime property.
     */
    public Integer getTooltipDisplayTime() {
        // Nothing ties this to ShouldDisplayTooltip, so either can be set without the other, and
        // neither has a default.
        return TooltipDisplayTime;
    }

    /**
     * Sets the value indicating whether RM engagement model is enabled.
     *
     * @param value Value to set.
     */
    public void setIsRMEngagementModelEnabled(Boolean value) {
        IsRMEngagementModelEnabled = value;
    }

    /**
     * Sets the RM engagement model tab to display.
     *
     * @param value Value to set.
     */
    public void setRMEngagementModelTabToDisplay(RMEngagementModelTab value) {
        RMEngagementModelTabToDisplay = value;
    }

    /**
     * Sets the RMProfile.
     *
     * @param value Value to set.
     */
    public void setRMProfile(String value) {
        RMProfile = value;
    }

    /**
     * Sets the RM subject id.
     *
     * @param value Value to set.
     */
    public void setRMSubjectId(String value) {
        RMSubjectId = value;
    }

    /**
     * Sets the ServiceTeamProfile.
     *
     * @param value Value to set.
     */
    public void setServiceTeamProfile(String value) {
        ServiceTeamProfile = value;
    }

    /**
     * Sets the service team subject id.
     *
     * @param value Value to set.
     */
    public void setServiceTeamSubjectId(String value) {
        ServiceTeamSubjectId = value;
    }

    /**
     * Sets the value indicating whether the tooltip should be displayed.
     *
     * @param value Value to set.
     */
    public void setShouldDisplayTooltip(Boolean value) {
        ShouldDisplayTooltip = value;
    }

    /**
     * Sets the tooltip display time.
     *
     * @param value Value to set.
     */
    public void setTooltipDisplayTime(Integer value) {
        TooltipDisplayTime = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints the enabled flag and tab, then both subject ids before both profiles, then the
        // tooltip pair; this is not the order the fields are declared in.
        return "RMEngagementModelDTO: " +
                "[IsRMEngagementModelEnabled: " + IsRMEngagementModelEnabled + ", " +
                "RMEngagementModelTabToDisplay: " + RMEngagementModelTabToDisplay + ", " +
                "RMSubjectId: " + RMSubjectId + ", " +
                "ServiceTeamSubjectId: " + ServiceTeamSubjectId + ", " +
                "RMProfile: " + RMProfile + ", " +
                "ServiceTeamProfile: " + ServiceTeamProfile + ", " +
                "ShouldDisplayTooltip: " + ShouldDisplayTooltip + ", " +
                "TooltipDisplayTime: " + TooltipDisplayTime + "]";
    }

    /**
     * Value indicating whether RM engagement model is enabled.
     */
    private Boolean IsRMEngagementModelEnabled;

    /**
     * RM engagement model tab to display.
     */
    private RMEngagementModelTab RMEngagementModelTabToDisplay;

    /**
     * RM profile.
     */
    private String RMProfile;

    /**
     * RM subject id.
     */
    private String RMSubjectId;

    /**
     * Service team profile.
     */
    private String ServiceTeamProfile;

    /**
     * Service team subject id.
     */
    private String ServiceTeamSubjectId;

    /**
     * Value indicating whether the tooltip should be displayed.
     */
    private Boolean ShouldDisplayTooltip;

    /**
     * Tooltip display time.
     */
    private Integer TooltipDisplayTime;
}
