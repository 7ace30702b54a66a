/*
 * A TimerEvent, so VideoPresenter passes it to the base presenter and leaves the view state
 * unchanged.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.shared.interaction.avatars.AvatarData

data class ConsultantAvatarUpdated(
    val avatarType: AvatarType,
    val avatarData: AvatarData?
) : TimerEvent
