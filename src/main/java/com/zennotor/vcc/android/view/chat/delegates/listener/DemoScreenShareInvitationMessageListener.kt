package com.zennotor.vcc.android.view.chat.delegates.listener

import consultant.ConsultantInvitationInfo

/**
 * Told when the user presses the start button of a screen-share invitation shown in the chat;
 * receives that invitation.
 */
abstract class DemoScreenShareInvitationMessageListener {
    abstract fun onStartScreenShareClicked(messageData: ConsultantInvitationInfo)
}
