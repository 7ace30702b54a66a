/*
 * Holds one key and value pair from the parameter list.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaParameterDTO(
    val key: String,
    val value: String
)
