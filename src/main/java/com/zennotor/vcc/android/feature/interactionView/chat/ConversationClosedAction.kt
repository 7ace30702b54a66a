/*
 * A singleton action with no data, which ChatPresenter passes on to super.handleModel.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

object ConversationClosedAction: ChatAction
