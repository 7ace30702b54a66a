/*
 * Describes, per channel, whether chat, audio and video are available and why not, plus
 * working-hours texts keyed by interaction type, a holiday flag and the chat time remaining. Every
 * field is a nullable reference set and read through plain accessors. No check ties an
 * availability flag to its reason or to the maps.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

public class GetOutOfWorkingHoursStateResponse
{

    /**
     * One reason per media channel; each pairs with the matching availability flag by name only.
     */
    private UnavailableReason AudioUnavailableReason;
    private String ChannelUnavailableMessage;
    /**
     * Maps each InteractionType to a working-hours string. The getter returns this same HashMap,
     * so changes made through it are seen by this object, and a type with no entry yields null
     * from get.
     */
    private HashMap<InteractionType, String> ChannelWorkingHours;
    private HashMap<InteractionType, String> ChannelWorkingHoursMessages;
    /**
     * A boxed Integer count of seconds that stays null when unset, so unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer ChatRemainingWorkingTimeInSeconds;
    private UnavailableReason ChatUnavailableReason;
    /**
     * These Boolean flags are boxed and start null. A caller that writes if
     * (getIsChatChannelAvailable()) unboxes the value and throws NullPointerException when it was
     * never set.
     */
    private Boolean IsAudioChannelAvailable;
    private Boolean IsChatChannelAvailable;
    private Boolean IsHoliday;
    private Boolean IsVideoChannelAvailable;
    private UnavailableReason VideoUnavailableReason;

    public UnavailableReason getAudioUnavailableReason()
    {
        return AudioUnavailableReason;
    }

    public String getChannelUnavailableMessage()
    {
        return ChannelUnavailableMessage;
    }

    public HashMap<InteractionType, String> getChannelWorkingHours()
    {
        return ChannelWorkingHours;
    }

    public HashMap<InteractionType, String> getChannelWorkingHoursMessages()
    {
        return ChannelWorkingHoursMessages;
    }

    public Integer getChatRemainingWorkingTimeInSeconds()
    {
        return ChatRemainingWorkingTimeInSeconds;
    }

    public UnavailableReason getChatUnavailableReason()
    {
        return ChatUnavailableReason;
    }

    public Boolean getIsAudioChannelAvailable()
    {
        return IsAudioChannelAvailable;
    }

    public Boolean getIsChatChannelAvailable()
    {
        return IsChatChannelAvailable;
    }

    public Boolean getIsHoliday()
    {
        return IsHoliday;
    }

    public Boolean getIsVideoChannelAvailable()
    {
        return IsVideoChannelAvailable;
    }

    public UnavailableReason getVideoUnavailableReason()
    {
        return VideoUnavailableReason;
    }

    public void setAudioUnavailableReason(UnavailableReason paramUnavailableReason)
    {
        AudioUnavailableReason = paramUnavailableReason;
    }

    public void setChannelUnavailableMessage(String paramString)
    {
        ChannelUnavailableMessage = paramString;
    }

    public void setChannelWorkingHours(HashMap<InteractionType, String> paramHashMap)
    {
        ChannelWorkingHours = paramHashMap;
    }

    public void setChannelWorkingHoursMessages(HashMap<InteractionType, String> paramHashMap)
    {
        ChannelWorkingHoursMessages = paramHashMap;
    }

    public void setChatRemainingWorkingTimeInSeconds(Integer paramInteger)
    {
        ChatRemainingWorkingTimeInSeconds = paramInteger;
    }

    public void setChatUnavailableReason(UnavailableReason paramUnavailableReason)
    {
        ChatUnavailableReason = paramUnavailableReason;
    }

    public void setIsAudioChannelAvailable(Boolean paramBoolean)
    {
        IsAudioChannelAvailable = paramBoolean;
    }

    public void setIsChatChannelAvailable(Boolean paramBoolean)
    {
        IsChatChannelAvailable = paramBoolean;
    }

    public void setIsHoliday(Boolean paramBoolean)
    {
        IsHoliday = paramBoolean;
    }

    public void setIsVideoChannelAvailable(Boolean paramBoolean)
    {
        IsVideoChannelAvailable = paramBoolean;
    }

    public void setVideoUnavailableReason(UnavailableReason paramUnavailableReason)
    {
        VideoUnavailableReason = paramUnavailableReason;
    }

    /**
     * Prints the fields in a fixed order that differs from declaration order, starting with the
     * three availability flags and ending with the messages map; maps print through
     * HashMap.toString, whose entry order is not fixed.
     */
    public String toString()
    {
        return "GetOutOfWorkingHoursStateResponse: [IsChatChannelAvailable: " + this.IsChatChannelAvailable + ", IsAudioChannelAvailable: " + this.IsAudioChannelAvailable + ", IsVideoChannelAvailable: " + this.IsVideoChannelAvailable + ", ChannelUnavailableMessage: " + this.ChannelUnavailableMessage + ", ChatRemainingWorkingTimeInSeconds: " + this.ChatRemainingWorkingTimeInSeconds + ", IsHoliday: " + this.IsHoliday + ", ChannelWorkingHours: " + this.ChannelWorkingHours + ", ChatUnavailableReason: " + this.ChatUnavailableReason + ", AudioUnavailableReason: " + this.AudioUnavailableReason + ", VideoUnavailableReason: " + this.VideoUnavailableReason + ", ChannelWorkingHoursMessages: " + this.ChannelWorkingHoursMessages + "]";
    }
}
