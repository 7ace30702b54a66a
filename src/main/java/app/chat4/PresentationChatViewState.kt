/*
 * Immutable chat view state: five notification flags, all false by default, plus a BraviNoState
 * that starts at OFF.
 */
package app.chat4

import com.zennotor.vcc.android.feature.bravino.BraviNoState
import mvp.ViewState

data class PresentationChatViewState(
    val newChatMessage: Boolean = false,
    val newFileInfoReceived: Boolean = false,
    val newFileReceiving: Boolean = false,
    val newFileReceived: Boolean = false,
    val uploadRequestNotification: Boolean = false,
    val braviNoState: BraviNoState = BraviNoState.OFF,
) : ViewState
