/*
 * Carries a plain list of string ids as one value.
 */
package com.calnono.one.domain.common.id

data class IdentifiableList(
    val ids: List<String>
)
