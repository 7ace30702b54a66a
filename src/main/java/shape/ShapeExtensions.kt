package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A theme corner radius as the shape whose four corners it rounds (badges).
 */
fun Dp.toShape(): Shape = RoundedCornerShape(this)
