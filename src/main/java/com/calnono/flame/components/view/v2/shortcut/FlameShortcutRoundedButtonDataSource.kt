package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonView

/**
 * FlameComponent FlameShortcutRoundedButtonDataSource with its properties.
 *
 * @property buttonTag indicates the icon tag.
 * @property contentDescription indicates the current content description.
 * @property flameBadgeData indicates the badge data.
 * @property icon indicates the current icon.
 * @property tagData indicates the info tag data source.
 * @property text indicates the text.
 */
interface FlameShortcutRoundedButtonDataSource {
    /**
     * Defaults to the shared tag of ShortcutRoundedButtonView, so implementers need not set it.
     */
    val buttonTag: String
        get() = ShortcutRoundedButtonView.getDefaultButtonTag()
    val contentDescription: String?
    val flameBadgeData: BadgeDataSource?
    val icon: FlameImage?
    val tagData: InfoTagDataSource
        get() = InfoTagDataBuilder().build()
    /**
     * Text has no default and cannot be null, so every implementation must supply it.
     */
    val text: String
}
