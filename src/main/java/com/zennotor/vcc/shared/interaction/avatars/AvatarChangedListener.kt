/*
 * Avatar-change callbacks with empty defaults, so implementers override only the ones they need.
 */
package com.zennotor.vcc.shared.interaction.avatars

interface AvatarChangedListener {
    fun onClientAvatarChanged() {}

    fun onConsultantHostAvatarChanged() {}

    fun onConsultantGuestAvatarChanged() {}
}
