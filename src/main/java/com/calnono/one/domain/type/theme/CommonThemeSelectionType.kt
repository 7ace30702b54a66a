/*
 * Seven theme choices implementing ThemeSelectionType, each carrying a camelCase string tag.
 */
package com.calnono.one.domain.type.theme

enum class CommonThemeSelectionType(val tag: String) : ThemeSelectionType {
    GEOGRAPHICAL("geographical"),
    PETS("pets"),
    GEOMETRIC_FORMS("geometricForms"),
    ARCHITECTURE("architecture"),
    NATURE("nature"),
    SPORT("sport"),
    EXPERIENCES("experiences")
}
