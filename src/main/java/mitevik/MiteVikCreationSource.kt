package mitevik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

interface MiteVikCreationSource {
    /**
     * Vertically centred unless an implementer overrides it.
     */
    val buttonVerticalAlignment: Alignment.Vertical
        get() = Alignment.CenterVertically
    /**
     * Has no default, so every implementer must supply content.
     */
    val content: @Composable () -> Unit
    val contentDescription: String?
    val optionName: String

    // Falls back to the option name when no test tag is given.
    val testTag: String?
        get() = optionName
}
