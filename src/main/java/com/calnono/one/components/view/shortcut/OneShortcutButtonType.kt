/*
 * Chooses whether a shortcut button is laid out horizontally or vertically.
 */
package com.calnono.one.components.view.shortcut

enum class OneShortcutButtonType {
    HORIZONTAL,
    VERTICAL
}
