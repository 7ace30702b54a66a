/*
 * Adapts click settings to ButtonTransitionSpec by exposing each constructor value under the
 * spec's name: the interaction as spec, the debounce time as duration, the click as onFinish, and
 * the positioning callback as placementAction.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.layout.LayoutCoordinates

internal data class FlameShortcutRoundedButtonInteraction(
    val customDebounceTimeMs: Long,
    val flameInfoTagInteraction: ShortcutInteraction,
    val onClick: () -> Unit,
    val onPositionedOnScreen: ((LayoutCoordinates) -> Unit)?
) : ButtonTransitionSpec {

    override val spec: ShortcutInteraction
        get() = flameInfoTagInteraction

    override val duration: Long
        get() = customDebounceTimeMs

    override val onFinish: () -> Unit
        get() = onClick

    override val placementAction: ((LayoutCoordinates) -> Unit)?
        get() = onPositionedOnScreen

}
