/*
 * Lists the kinds of entries a chat list can show, and maps roles from two server models onto
 * them.
 */
package com.zennotor.vcc.android.activities.fragments.chat;

import com.zennotor.vcc.android.rest.ChatHistoryItemRole;
import com.zennotor.vcc.android.rest.PartyRole;

public enum ChatMessageSource {

    SystemWarning,
    SystemInformation,
    Consultant,
    Client,
    Loading,
    Introduction,
    ConsultantAttachment,
    Date,
    LinkPreview,
    ConnectionChange,
    Reconnecting,
    Disclaimer,
    OutOfWorkingHours,
    ClientGhost,
    ChatSurvey,
    SurveyInfo,
    ClientInactivity,
    ClientAttachment,
    DateSeparator,
    AgentOccupancy,
    UnreadMessages,
    RichContent,
    Outbound,
    Holiday,
    AllDay,
    AgentJoined,
    AgentLeft,
    AgentJoinedAfterTransfer;

    /**
     * Agent and Inquirer become Consultant; every other value, null included, becomes Client.
     */
    public static ChatMessageSource parse(PartyRole role) {
        if (role == PartyRole.Agent || role == PartyRole.Inquirer)
            return Consultant;

        return Client;
    }

    /**
     * A null role throws NullPointerException at the switch, and roles other than Customer and
     * SystemInformation become Consultant.
     */
    public static ChatMessageSource parse(ChatHistoryItemRole role) {
        switch (role) {
            case Customer:
                return Client;
            case SystemInformation:
                return SystemInformation;
        }

        return Consultant;
    }
}
