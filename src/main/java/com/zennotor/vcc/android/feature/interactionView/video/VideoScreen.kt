/*
 * View contract rendering VideoState; showAvatar and updateDuration have empty default bodies, so
 * only onChangeConsultantInfo must be implemented.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import mvp.View2

interface VideoScreen : View2<VideoState> {
    fun showAvatar(avatarType: AvatarType, avatarData: AvatarData) {
    }

    fun onChangeConsultantInfo(consultantName: String, consultantTitle: String)

    fun updateDuration(duration: String, delay: Long) {
    }
}
