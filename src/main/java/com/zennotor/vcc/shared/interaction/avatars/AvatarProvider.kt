package com.zennotor.vcc.shared.interaction.avatars

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

import io.reactivex.Single

interface AvatarProvider {
    val customerAvatar: AvatarData?
    val consultantHostAvatar: AvatarData?
    val consultantGuestAvatar: AvatarData?

    fun getConsultantHistoricalAvatar(senderPublicId: String): AvatarData?

    val isCustomerAvatarAvailable:Boolean
    val isConsultantHostAvatarAvailable:Boolean
    val isConsultantGuestAvatarAvailable:Boolean


    /**
     * avatarData may be null. findAvatarData stores the current host or guest avatar here, keyed
     * by the message's partyPublicId, for later getConsultantHistoricalAvatar lookups.
     */
    fun addHistorical(senderPublicId: String, avatarData: AvatarData?)

    fun attachAvatarChangedListener(listener: AvatarChangedListener)

    fun detachAvatarChangedListener(listener: AvatarChangedListener)

    fun downloadHistoricalAvatar(message: ChatMessage): Single<ChatMessage>

    fun dispose()

    fun initialize()
}
