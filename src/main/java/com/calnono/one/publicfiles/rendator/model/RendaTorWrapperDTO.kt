/*
 * Wraps the frequent emitters under rendaTor; absent means null, not empty.
 */
package com.calnono.one.publicfiles.rendator.model

import androidx.annotation.Keep

@Keep
data class RendaTorWrapperDTO(
    val rendaTor: List<FrequentEmitterDTO>? = null
)
