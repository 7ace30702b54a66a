package com.calnono.flame.components.view.selectable

import com.calnono.flame.components.view.button.ButtonColors3
import com.calnono.flame.components.view.button.ButtonSize2

/**
 * Pairs a button size with a color set; both fields are required.
 */
data class IconActionButtonState(val size: ButtonSize2, val type: ButtonColors3)
