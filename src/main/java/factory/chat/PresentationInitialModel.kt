/*
 * Bundles a whole presentation snapshot into one message. It nests the per-feature messages, such
 * as Microphone and ReceivingFile, rather than raw flags, so each keeps its own enabled or active
 * value. The tool mode, orientation and recording state are held directly. As a data class it
 * compares by every field.
 */
package factory.chat

import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.rest.InteractionType

data class PresentationInitialModel(
    val interactionType: InteractionType,
    val microphone: Microphone,
    val speakerphone: Speakerphone,
    val receivedMessage: ReceivedMessage,
    val receivedFileInfo: ReceivedFileInfo,
    val receivingFile: ReceivingFile,
    val toolMode: PresentationButtonsToolMode,
    val orientation: PresentationOrientation,
    val recordingState: BraviNoState
) : PresentationMessage
