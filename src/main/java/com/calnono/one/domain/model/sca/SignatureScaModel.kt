/*
 * Holds a length and a list of integer positions as an immutable value.
 */
package com.calnono.one.domain.model.sca

data class SignatureScaModel(
    val length: Int,
    val  positions: List<Int>
)
