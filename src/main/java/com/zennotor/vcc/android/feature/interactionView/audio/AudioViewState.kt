/*
 * Immutable snapshot of the audio screen. It implements AudioViewStateBase and adds header text,
 * file-receiving flags, guest avatar, host name, conference activity and recording state.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.shared.interaction.avatars.AvatarData

/**
 * With the defaults, every flag is false, text and avatars are null and recording is OFF. Fields
 * without override can only be read through this concrete type, not through AudioViewStateBase.
 */
data class AudioViewState(
    val headerText: String? = null,
    override val microphoneEnabled: Boolean = false,
    override val speakerphoneEnabled: Boolean = false,
    override val newChatMessage: Boolean = false,
    override val newFileInfoReceived: Boolean = false,
    val newFileReceiving: Boolean = false,
    val newFileReceived: Boolean = false,
    override val consultantHostViewVisible: Boolean = false,
    override val consultantGuestViewVisible: Boolean = false,
    override val hostScreenSharingActive: Boolean = false,
    override val guestScreenSharingActive: Boolean = false,
    override val uploadRequestNotification: Boolean = false,
    override val avatarHostData: AvatarData? = null,
    val avatarGuestData: AvatarData? = null,
    val consultantHostName: String? = null,
    val conferenceActive: Boolean = false,
    val recordingState: BraviNoState = BraviNoState.OFF
) : AudioViewStateBase
