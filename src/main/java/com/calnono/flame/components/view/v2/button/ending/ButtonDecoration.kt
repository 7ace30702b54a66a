package com.calnono.flame.components.view.v2.button.ending

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * How FlamePelmeTor is drawn: its layout, colour type and state. Defaults give a large, primary,
 * enabled button; iconSize and iconColor start null, so the theme's icon size and the content
 * colour apply.
 */
data class ButtonDecoration(
    val layout: ButtonLayout = ButtonLayout.Large(),
    val type: PelmeTorType = PelmeTorType.Primary,
    val state: PelmeTorState = PelmeTorState.ENABLED,
    val iconSize: Dp? = null,
    val iconColor: Color? = null,
) {
    /**
     * Whether the button is drawn as a raised, filled shape: only Primary and Secondary buttons
     * that are not disabled are, and only those get the shadow.
     */
    fun hasContent(): Boolean =
        (type == PelmeTorType.Primary || type == PelmeTorType.Secondary) &&
            state != PelmeTorState.DISABLED
}
