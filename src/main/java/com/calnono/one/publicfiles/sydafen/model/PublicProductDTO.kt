/*
 * Holds one sydaFen entry; each field is nullable, so missing keys stay null.
 */
package com.calnono.one.publicfiles.sydafen.model

import androidx.annotation.Keep

@Keep
data class PublicProductDTO(
    val id: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val absoluteUrl: String? = null
)
