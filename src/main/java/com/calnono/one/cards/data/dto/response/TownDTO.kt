/*
 * Wraps a town name string in an immutable data-class value.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class TownDTO(val name: String)
