/*
 * Sizes used to pick a buffer out of AvatarData.
 */
package com.zennotor.vcc.shared.interaction.avatars

enum class AvatarImageSize {
    Small, Medium, Large
}
