/*
 * Starting chat settings sent as an event: upload button visibility, session mode, disclaimer flag
 * and last-read button visibility.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController

data class ChatInitialModel(
    val showUploadButton: Boolean,
    val sessionMode: SessionFlowController.SessionMode,
    val disclaimerActive: Boolean,
    val lastReadMessageButtonHidden: Boolean = false
) : ChatEvent
