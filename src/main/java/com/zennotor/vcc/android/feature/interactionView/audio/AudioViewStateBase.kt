/*
 * Read-only set of audio screen flags plus the host avatar. AudioViewState implements it directly,
 * and DemoAudioViewState forwards it to a wrapped AudioViewState.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import mvp.ViewState

/**
 * Extends ViewState so that a presenter can hold any implementation. Code typed to this interface
 * sees only these members.
 */
interface AudioViewStateBase : ViewState {
    val microphoneEnabled: Boolean
    val speakerphoneEnabled: Boolean
    val newChatMessage: Boolean
    val newFileInfoReceived: Boolean
    val consultantHostViewVisible: Boolean
    val consultantGuestViewVisible: Boolean
    val hostScreenSharingActive: Boolean
    val guestScreenSharingActive: Boolean
    val uploadRequestNotification: Boolean
    val avatarHostData: AvatarData?
}
