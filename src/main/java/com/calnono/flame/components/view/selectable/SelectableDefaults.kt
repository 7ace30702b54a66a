/*
 * Shared fallbacks for selectable components: the theme, null text and hint, the no-icon filled
 * variant and a default image resource.
 */
package com.calnono.flame.components.view.selectable

import com.calnono.flame.components.theme.config.FlameConfigState
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import theme.FlameTheme

internal object SelectableDefaults {
    /**
     * Being a val in an object, the config is read once, when this object is first used.
     */
    val theme: FlameTheme = FlameConfigState.config

    val emptyText = ""
    val unsetText: String? = null
    val unsetHint: String? = null

    val defaultVariant = SelectableConfig.WithoutIcon
    val defaultStyle = SelectableStyle.FilledStyle

    val defaultSize = FlameImage.Resource(IconKeys.defaultImage)
}
