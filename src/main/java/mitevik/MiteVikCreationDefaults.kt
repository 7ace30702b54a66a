package mitevik

import androidx.compose.runtime.Composable

/**
 * Fallback values for the creation builder. testTag is not overridden, so it resolves to this
 * object's optionName.
 */
object MiteVikCreationDefaults : MiteVikCreationSource {
    /**
     * Null means no content description is given.
     */
    private val NO_CONTENT_DESCRIPTION: String? = null
    private val EMPTY_OPTION_NAME: String = ""

    override val optionName: String
        get() = EMPTY_OPTION_NAME

    // There is no default content; it has to be set on the builder.
    override val content: @Composable () -> Unit
        get() = throw IllegalStateException("Hidden.")

    override val contentDescription: String?
        get() = NO_CONTENT_DESCRIPTION
}
