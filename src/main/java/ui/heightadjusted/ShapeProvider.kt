package ui.heightadjusted

import androidx.compose.ui.graphics.Brush as l0_2

fun interface ShapeProvider {
    /**
     * Implementers give one brush through this function; no default exists.
     */
    fun shape(): l0_2
}
