/*
 * An input visibility action that ChatPresenter forwards unchanged to super.handleModel.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class InputVisibilityChanged(
    val visible: Boolean,
) : ChatAction
