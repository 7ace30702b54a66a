/*
 * Gives blank rounded button data, used as the builder's fallback values.
 */
package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

/**
 * FlameComponent EmptyFlameShortcutRoundedButtonData that store the current data.
 */
internal object EmptyFlameShortcutRoundedButtonData : FlameShortcutRoundedButtonDataSource {
    override val contentDescription: String? = null
    override val flameBadgeData: BadgeDataSource? = null
    override val icon: FlameImage? = null
    /**
     * Reading text always throws, so callers must supply their own text.
     */
    override val text: String
        get() = throw IllegalStateException("Hidden.")
}
