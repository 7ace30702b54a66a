/*
 * Two fill modes; being sealed, a when over them is exhaustive.
 */
package com.calnono.flame.components.view.selectable

sealed interface SelectableStyle {
    object FilledStyle : SelectableStyle

    object OutlinedStyle : SelectableStyle
}
