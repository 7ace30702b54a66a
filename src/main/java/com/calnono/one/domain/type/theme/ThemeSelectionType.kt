/*
 * Marker interface with no members, implemented by CommonThemeSelectionType's constants.
 */
package com.calnono.one.domain.type.theme

interface ThemeSelectionType
