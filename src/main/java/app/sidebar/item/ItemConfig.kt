package app.sidebar.item

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.badge.BadgeValueSource
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Internally used config for a sidebar navigation list item
 *
 * @param selected Whether the item should be selected or not
 * @param actionable Whether the item should be clickable or not
 * @param text [AnnotatedString] used as item texts
 * @param description opt [AnnotatedString] to be displayed in item texts below main [text]
 * @param icon opt [FlameImage] rendered at item start
 * @param showChevron Whether to show or not opt chevron
 * @param customDebounceTimeMs Debounce interval for item clicks
 * @param fontScaling Whether to support font scaling of the whole item content or not
 * @param contentDescriptionDefault The content description for sidebar item icon in default state
 * @param contentDescriptionSelected The content description for sidebar item icon in selected state
 * @param isIconTintable Whether the icon can be tinted or not
 */

internal data class ItemConfig(
    val modifier: Modifier = Modifier,
    val selected: Boolean = false,
    val actionable: Boolean = false,
    val text: AnnotatedString = ItemDefaults.defaultText,
    val description: AnnotatedString? = null,
    val icon: FlameImage? = ItemDefaults.defaultIcon,
    val showChevron: Boolean = false,
    val clickItemAction: (() -> Unit)? = null,
    val tagConfig: TagConfig? = null,
    val badgeData: BadgeValueSource? = null,
    val theme: FlameTheme = ItemDefaults.defaultTheme,
    val testTag: String = "sidebarNavigationListItem",
    val customDebounceTimeMs: Long = 450,
    val fontScaling: Boolean = false,
    val contentDescriptionDefault: String? = ItemDefaults.contentDescriptionDefault,
    val contentDescriptionSelected: String? = ItemDefaults.contentDescriptionSelected,
    val isIconTintable: Boolean = true,
)
