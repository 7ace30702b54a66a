/*
 * Collects the default argument values for a vertical simple card, so every optional parameter has
 * a single shared fallback. Almost all defaults are null, meaning the element is absent. The
 * exceptions are the DEFAULT state, a no-op click handler, a large icon height and the configured
 * theme.
 */
package app.ui.card

import androidx.compose.ui.text.AnnotatedString as c_2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.card.CardVerticalSimpleState
import com.calnono.flame.components.view.card.IconHeight
import theme.FlameTheme

/**
 * Properties are plain vals, so each default is computed once when the object is first used.
 */
internal object CardVerticalSimpleDefaults {
    val state = CardVerticalSimpleState.DEFAULT
    val items: List<CardItem>? = null
    /**
     * An empty lambda, so callers can invoke the handler without a null check.
     */
    val onIconRightClick: () -> Unit = {}
    val image: FlameImage? = null
    val iconRight: FlameImage? = null
    val footerIcon: CardSubItem.Icon? = null
    val topRightActionLink: TagComponent.Tag? = null
    /**
     * title and text use the c_2 alias and hold annotated text, not plain strings.
     */
    val title: c_2? = null
    val text: c_2? = null
    val infoValue: CharSequence? = null
    val titleContentDescription: String? = null
    val imageContentDescription: String? = null
    val textContentDescription: String? = null
    val info: String? = null
    val infoValueContentDescription: String? = null
    val contentDescription: String? = null
    val additionalInfo: String? = null
    val iconHeight = IconHeight.LARGE
    val additionalInfoValue: String? = null
    val iconRightContentDescription: String? = null
    /**
     * Captured from FlameConfigState.config at first use of this object rather than read on each
     * access.
     */
    val theme: FlameTheme = FlameConfigState.config
    val additionalInfoValueContentDescription: String? = null
    val extraInfo: String? = null
    val extraInfoValue: String? = null
    val extraInfoValueContentDescription: String? = null
}
