/*
 * Ordered map from a trick name to its list of tricks, keeping insertion order.
 */
package com.calnono.one.publicfiles.financing.tricks.model

import androidx.annotation.Keep

@Keep
class TricksWrapperDTO : LinkedHashMap<String, List<TrickDTO>>() {
    /**
     * A name with no entry gives an empty list instead of null.
     */
    fun getTricks(trickName: String): List<TrickDTO> =
        get(trickName) ?: emptyList()
}
