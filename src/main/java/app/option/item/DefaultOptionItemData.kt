/*
 * Holds fallback option data with no icon, subtitle or content descriptions; type, selected state
 * and test tag suffix come from the interface defaults.
 */
package app.option.item

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

internal object DefaultOptionItemData : OptionItemDataSource {
    override val icon: FlameImage? = null
    /**
     * Reading title always throws IllegalStateException, so this object never supplies a title.
     */
    override val title: AnnotatedString get() = throw IllegalStateException("Hidden.")
    override val titleContentDescription: String? = null
    override val subtitle: AnnotatedString? = null
    override val subtitleContentDescription: String? = null
}
