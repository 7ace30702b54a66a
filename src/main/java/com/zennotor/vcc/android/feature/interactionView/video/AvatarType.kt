/*
 * Selects whether avatar data passed to showAvatar is for the host or a guest.
 */
package com.zennotor.vcc.android.feature.interactionView.video

enum class AvatarType {
    HOST,
    GUEST,
}
