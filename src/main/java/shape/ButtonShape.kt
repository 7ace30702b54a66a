package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * Outline of icon action buttons: round, for the background, the pressed state and the border.
 */
val buttonShape: Shape = CircleShape
