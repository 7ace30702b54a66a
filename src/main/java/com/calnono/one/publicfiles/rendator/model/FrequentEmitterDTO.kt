/*
 * Holds a frequent emitter's optional code and name, both defaulting to null.
 */
package com.calnono.one.publicfiles.rendator.model

import androidx.annotation.Keep

@Keep
data class FrequentEmitterDTO(
    val code: String? = null,
    val name: String? = null
) {
    /**
     * With nothing set this prints FrequentEmitterDTO{code='null', name='null'}.
     */
    override fun toString(): String = "FrequentEmitterDTO{code='$code', name='$name'}"
}
