/*
 * Chat action reporting a new avatar type together with its optional avatar data.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.feature.interactionView.video.AvatarType
import com.zennotor.vcc.shared.interaction.avatars.AvatarData

data class AvatarChangedAction(
    val avatarType: AvatarType,
    val avatarData: AvatarData?
) : ChatAction
