package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A rectangle whose four corners are rounded by [radius].
 */
fun cornerShape(radius: Dp): Shape = RoundedCornerShape(radius)
