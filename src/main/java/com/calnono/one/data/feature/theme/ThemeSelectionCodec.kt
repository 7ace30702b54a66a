/*
 * Converts theme selection types to and from their names; only CommonThemeSelectionType values are
 * supported, and unknown names decode to the provider's default.
 */
package com.calnono.one.data.feature.theme

import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.type.theme.CommonThemeSelectionType
import com.calnono.one.domain.type.theme.ThemeSelectionType

interface ThemeSelectionCodec {
    val selectionProvider: ThemeSelectionProvider

    /**
     * Any other ThemeSelectionType subtype throws IllegalStateException.
     */
    fun encode(value: ThemeSelectionType): String =
        when (value) {
            is CommonThemeSelectionType -> value.name

            else -> error("Unmapped theme selection type: $value")
        }

    // Falls back to the provider's default when the name is not a known type
    fun decode(name: String): ThemeSelectionType =
        runCatching {
            // valueOf needs the exact, case-sensitive constant name.
            CommonThemeSelectionType.valueOf(name)
        }.getOrDefault(selectionProvider.default)
}
