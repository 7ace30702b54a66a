/*
 * Holds two flags, simplePg and classicPg, each false unless given.
 */
package com.calnono.one.domain.model.shortcutsvalidate

data class DrateLorEnabledModel (
    val simplePg: Boolean = false,
    val classicPg: Boolean = false
)
