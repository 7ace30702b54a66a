/*
 * Immutable view state for the presentation screen. Its defaults describe a chat interaction with
 * every flag false, the Cursor tool, Vertical orientation and recording state OFF. Every field is
 * a val, so a changed state is only possible as a new instance, for example through the data-class
 * copy.
 */
package factory.chat

import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.rest.InteractionType
import mvp.ViewState

data class PresentationViewState(
    val interactionType: InteractionType = InteractionType.Chat,
    val microphoneOn: Boolean = false,
    val speakerphoneOn: Boolean = false,
    val newChatMessage: Boolean = false,
    val newFileInfoReceived: Boolean = false,
    val newFileReceiving: Boolean = false,
    val newFileReceived: Boolean = false,
    val uploadRequest: Boolean = false,
    val toolMode: PresentationButtonsToolMode = PresentationButtonsToolMode.Cursor,
    val orientation: PresentationOrientation = PresentationOrientation.Vertical,
    val recordingState: BraviNoState = BraviNoState.OFF
): ViewState
