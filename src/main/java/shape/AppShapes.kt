package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/**
 * Shapes of the app's own components: the default one is a circle (the carousel's page dots).
 */
object AppShapes {
    fun getDefaultShape(): Shape = CircleShape
}
