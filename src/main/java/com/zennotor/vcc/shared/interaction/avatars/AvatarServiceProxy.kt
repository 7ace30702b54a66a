/*
 * Contract for downloading avatar images asynchronously: the service type chooses which download
 * runs, and request carries its type-specific payload.
 */
package com.zennotor.vcc.shared.interaction.avatars

import com.zennotor.vcc.android.rest.DownloadAvatarResponse

import io.reactivex.Single

interface AvatarServiceProxy {
    fun downloadAvatar(avatarServiceType: AvatarServiceType, request: Any? = null): Single<DownloadAvatarResponse>
    enum class AvatarServiceType { DEFAULT, SPECIFIC, CONFERENCE, HISTORICAL }
}
