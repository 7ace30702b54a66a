package com.zennotor.vcc.android.feature.interactionView.chat

/**
 * Both name and title are non-null; ChatPresenter passes this to super.handleModel.
 */
data class ConsultantInfoUpdateAction(
    val name: String,
    val title: String,
) : ChatAction
