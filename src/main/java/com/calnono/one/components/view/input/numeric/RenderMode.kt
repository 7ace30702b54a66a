/*
 * Selects the amount field's look: regular with a hint, or bold large text.
 */
package com.calnono.one.components.view.input.numeric

enum class RenderMode {
    REGULAR,
    BIG_NUMBER
}
