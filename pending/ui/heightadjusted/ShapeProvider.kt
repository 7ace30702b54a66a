package ui.heightadjusted

import androidx.compose.ui.graphics.l0_2

interface ShapeProvider {
    /**
     * Implementers expose one shape value through this property; no default exists.
     */
    val shape: l0_2
}
