/*
 * Describes one URL of an action by its use code, its description and its link.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaUrlDTO(
    val useCode : String,
    val useDescription : String,
    val url: ObveViaUrlHrefDTO
)
