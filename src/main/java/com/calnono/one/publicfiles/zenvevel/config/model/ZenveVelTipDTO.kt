/*
 * Holds one tip's texts, icon, tag, linked offer id and keywords; every field may be null.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep

@Keep
data class ZenveVelTipDTO(
    val title: String? = null,
    val desc: String? = null,
    val icon: String? = null,
    val tag: String? = null,
    val offerId: String? = null,
    val keyWords: List<String>? = null
)
