/*
 * Fallback badge content read by BadgeDataBuilder. It gives a non-null content description, so
 * built badges always have one, and no icon or tag.
 */
package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

internal object DefaultBadgeData : BadgeDataSource {

    private val DEFAULT_CONTENT_DESCRIPTION = ""

    override val contentDescription: String
        get() = DEFAULT_CONTENT_DESCRIPTION

    private val DEFAULT_ICON: FlameImage? = null

    override val icon: FlameImage?
        get() = DEFAULT_ICON

    private val DEFAULT_TAG: String? = null

    override val tag: String?
        get() = DEFAULT_TAG
}
