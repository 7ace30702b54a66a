/*
 * Holds two feature flags, both disabled unless set explicitly.
 */
package com.calnono.one.domain.model

data class TellaNexAppConfigModel(
    val isFixedShortcutsEnabled: Boolean = false,
    val isGlobalSearchEnabled: Boolean = false
)
