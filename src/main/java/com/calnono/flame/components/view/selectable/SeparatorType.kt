/*
 * Names four separator kinds as plain enum constants with no data.
 */
package com.calnono.flame.components.view.selectable

enum class SeparatorType {
    SURROUNDING,
    CONTAINED,
    OVERLINED,
    UNDERLINED
}
