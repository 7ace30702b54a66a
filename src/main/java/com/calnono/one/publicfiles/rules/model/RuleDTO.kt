/*
 * Immutable rule value pairing an id with an expression string; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.calnono.one.publicfiles.rules.model

import androidx.annotation.Keep

@Keep
data class RuleDTO(
    val id: String,
    val expression: String
)
