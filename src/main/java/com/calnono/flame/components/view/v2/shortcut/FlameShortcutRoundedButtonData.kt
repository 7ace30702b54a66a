package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

/**
 * FlameComponent FlameShortcutRoundedButtonData that store the current data.
 *
 * @property buttonTag indicates the icon tag.
 * @property contentDescription indicates the current content description.
 * @property flameBadgeData indicates the badge data.
 * @property icon indicates the current icon.
 * @property tagData indicates the info tag data source.
 * @property text indicates the text.
 */
internal data class FlameShortcutRoundedButtonData(
    override val buttonTag: String,
    override val contentDescription: String?,
    override val flameBadgeData: BadgeDataSource?,
    override val icon: FlameImage?,
    override val tagData: InfoTagDataSource,
    override val text: String
) : FlameShortcutRoundedButtonDataSource
