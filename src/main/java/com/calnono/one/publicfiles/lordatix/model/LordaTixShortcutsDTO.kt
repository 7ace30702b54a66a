/*
 * Describes one shortcut by integer id, title and icon; offerId may be null.
 */
package com.calnono.one.publicfiles.lordatix.model

import androidx.annotation.Keep

@Keep
data class LordaTixShortcutsDTO(
    val id: Int,
    val title: String,
    val icon: String,
    val offerId: String?
)
