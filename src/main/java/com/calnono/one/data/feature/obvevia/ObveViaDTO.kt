/*
 * Pairs the parsed request parameters with the action to perform.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaDTO(
    val parameters: ObveViaParametersDTO,
    val action : ObveViaActionDTO
)
