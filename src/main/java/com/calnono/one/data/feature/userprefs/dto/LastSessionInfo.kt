package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable

/**
 * What the user's last session left behind in the stored preferences: whether the global
 * position's chat bubble was already shown (SetBubbleShownUseCase sets it and replaces this value
 * with a copy).
 */
data class LastSessionInfo(
    val isBubbleShown: Boolean = false
) : Serializable
