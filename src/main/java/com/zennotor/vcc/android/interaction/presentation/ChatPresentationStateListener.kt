/*
 * A single-method callback that receives the new chat presentation ServicesState.
 */
package com.zennotor.vcc.android.interaction.presentation

import com.zennotor.vcc.android.business.ServicesState

fun interface ChatPresentationStateListener {
    fun onPresentationChatStateChanged(state: ServicesState)
}
