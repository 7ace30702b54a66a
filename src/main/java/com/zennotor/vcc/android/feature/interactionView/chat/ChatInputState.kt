/*
 * View state read by the chat input: the current session mode and whether the disclaimer is
 * active.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import mvp.ViewState

interface ChatInputState : ViewState {
    val sessionMode: SessionFlowController.SessionMode
    val isDisclaimerActive: Boolean
}
