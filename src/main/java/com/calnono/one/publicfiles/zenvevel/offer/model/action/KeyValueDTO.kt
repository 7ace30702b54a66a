/*
 * Pair of optional key and value strings; not a data class, so equality is by reference.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class KeyValueDTO(
    val key: String? = null,
    val value: String? = null
)
