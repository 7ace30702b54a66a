/*
 * Holds the button view's visual settings. The defaults give a large, non-full-width, primary,
 * enabled button with no icon size or color set.
 */
package com.calnono.flame.components.view.v2.button.ending

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PelmeTorDecoration(
    val iconSize: Dp? = null,
    val layout: ButtonLayout = ButtonLayout.Large(),
    val type: PelmeTorType = PelmeTorType.Primary,
    val pelmeTorState: PelmeTorState = PelmeTorState.ENABLED,
    val iconColor: Color? = null,
)
