/*
 * Chat event flagging whether an upload request notification is active.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class UploadRequestNotificationModel(val isActive: Boolean) : ChatEvent
