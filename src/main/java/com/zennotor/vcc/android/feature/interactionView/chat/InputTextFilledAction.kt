package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * The text may be null; ChatPresenter forwards this to super.handleModel.
 */
data class InputTextFilledAction(
    val inputText: String?,
)  : ChatAction
