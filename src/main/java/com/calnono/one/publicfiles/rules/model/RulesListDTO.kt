/*
 * Wraps a list of RuleDTO entries; data-class equality compares the lists element by element, in
 * order.
 */
package com.calnono.one.publicfiles.rules.model

import androidx.annotation.Keep

@Keep
data class RulesListDTO(
    val rules: List<RuleDTO>
)
