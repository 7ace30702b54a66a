/*
 * Pairs a ButtonSize2 with a ButtonColors3 as one value for an icon action button.
 */
package com.calnono.flame.components.view.selectable

import com.calnono.flame.components.view.button.Options as ButtonColors3
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize2

data class IconActionButtonState(val size: ButtonSize2, val type: ButtonColors3)
