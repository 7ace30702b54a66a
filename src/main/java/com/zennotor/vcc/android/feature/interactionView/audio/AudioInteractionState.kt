/*
 * Because the constructor is internal, only code in this module can create a snapshot or subclass
 * this open class. No equals is overridden, so two snapshots with identical fields still compare
 * unequal.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.shared.interaction.avatars.AvatarData

/**
 * Snapshot of the data shown by the audio interaction view.
 */
open class AudioInteractionState
internal constructor(
    val microphone: Microphone,
    val speakerphone: SpeakerphoneState,
    val consultantHostAvatarData: AvatarData,
    val consultantGuestAvatarData: AvatarData,
    val receivedMessage: ReceivedMessage,
    val receivedFileInfo: ReceivedFileInfo,
    val receivingFile: ReceivingFileState,
    val uploadRequestNotification: UploadRequestNotification,
    val recordingState: BraviNoState
) : AudioViewAction
