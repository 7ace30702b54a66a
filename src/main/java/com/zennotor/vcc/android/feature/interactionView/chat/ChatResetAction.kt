package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * A singleton with no data, left to super.handleModel by ChatPresenter.
 */
object ChatResetAction : ChatAction
