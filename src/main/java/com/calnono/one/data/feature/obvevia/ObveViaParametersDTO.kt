/*
 * Wraps the list of key and value parameters under the JSON key data.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaParametersDTO(
    val data: List<ObveViaParameterDTO>
)
