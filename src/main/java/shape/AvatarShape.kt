package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * Outline of avatar icons (a transaction row's icon): round, for the border and the fill.
 */
val AvatarShape: Shape = CircleShape
