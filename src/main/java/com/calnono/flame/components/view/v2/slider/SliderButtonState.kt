package com.calnono.flame.components.view.v2.slider

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState

/**
 * A sealed class that represents the state of a slider button.
 *
 * It contains two states:
 * - [Enabled]: The button is enabled.
 * - [Disabled]: The button is disabled.
 */
internal sealed class SliderButtonState(
    val state: PelmeTorState = PelmeTorState.ENABLED,
    val iconColor: (ButtonColorScheme) -> Color =
        { it.enabledIconColor },
) {

    /**
     * Represents the enabled state of a button.
     */
    data object Enabled : SliderButtonState()

    /**
     * Represents the disabled state of a button.
     */
    data object Disabled : SliderButtonState(
        state = PelmeTorState.DISABLED,
        iconColor = { it.disabledIconColor },
    )
}
