/*
 * Contract for the selectable themes and for which one is the default.
 */
package com.calnono.one.domain.common.theme

import com.calnono.one.domain.type.theme.ThemeSelectionType

interface ThemeSelectionProvider {
    val default: ThemeSelectionType
    val themes: List<ThemeSelectionType>
}
