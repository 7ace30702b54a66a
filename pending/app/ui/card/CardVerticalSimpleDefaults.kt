package app.ui.card

import androidx.compose.ui.text.AnnotatedString as c_2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.card.CardVerticalSimpleView.CardVerticalSimpleState
import com.calnono.flame.components.view.card.CardVerticalSimpleView.IconHeight
import theme.FlameTheme

/**
 * Default arguments for the vertical simple card; most are null, so by default those elements are
 * left unset.
 */
internal object CardVerticalSimpleDefaults {
    val defaultState = CardVerticalSimpleState.DEFAULT
    val items: List<CardItem>? = null
    val onClick: () -> Unit = {}
    val iconResource: FlameImage? = null
    val trailingIcon: FlameImage? = null
    val footerIcon: CardSubItem.Icon? = null
    val badgeIconSpec: String? = null
    val headerTextStyle: c_2? = null
    val titleTextStyle: c_2? = null
    val bodyTextStyle: c_2? = null
    val headerDescription: String? = null
    val iconDescription: String? = null
    val titleDescription: String? = null
    val subtitleDescription: String? = null
    val bodyDescription: String? = null
    val actionDescription: String? = null
    val ctaDescription: String? = null
    val iconHeight = IconHeight.LARGE
    val tag: String? = null
    val trailingDescription: String? = null
    /**
     * Read once when this object is first accessed; a later change to FlameConfigState.config does
     * not reach this value.
     */
    val theme: FlameTheme = FlameConfigState.config
    val leadingDescription: String? = null
    val secondaryDescription: String? = null
    val footerDescription: String? = null
}
