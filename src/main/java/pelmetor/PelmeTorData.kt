package pelmetor

import androidx.compose.runtime.Composable
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType

/**
 * The loader draws a custom loading indicator for the button type, under the given test tag.
 */
data class PelmeTorData(
    val title: String? = null,
    val iconRight: FlameImage? = null,
    val loader: (@Composable (PelmeTorType, String) -> Unit)? = null,
    val loaderLabel: String? = null
)
