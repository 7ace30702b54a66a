/*
 * Audio view action that carries the guest consultant's avatar data, which may be null.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.shared.interaction.avatars.AvatarData

data class ConsultantGuestAvatarUpdated(
    val consultantGuestAvatarData: AvatarData?
) : AudioViewAction
