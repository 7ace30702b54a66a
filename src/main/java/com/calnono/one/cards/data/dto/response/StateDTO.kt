/*
 * Wraps a state code string in an immutable value with structural equality.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class StateDTO(val code: String)
