/*
 * Audio view action that carries the host consultant's avatar data, which may be null.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.shared.interaction.avatars.AvatarData

data class ConsultantHostAvatarUpdated(
    val consultantHostAvatarData: AvatarData?
) : AudioViewAction
