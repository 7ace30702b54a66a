/*
 * Banner value pairing a background string with a relative URL string, both declared non-null.
 */
package com.calnono.one.publicfiles.zenvevel.publicoffer.model

import androidx.annotation.Keep

@Keep
data class BannerDTO(
    val background: String,
    val relativeUrl: String,
)
