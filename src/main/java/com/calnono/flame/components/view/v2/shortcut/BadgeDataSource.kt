package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

/**
 * All members are nullable. BadgeDataBuilder replaces a null contentDescription with the
 * DefaultBadgeData value.
 */
interface BadgeDataSource {
    /**
     * @property contentDescription Unique content description for this badge.
     */
    val contentDescription: String?

    /**
     * @property icon Optional icon for the badge.
     */
    val icon: FlameImage?

    /**
     * @property tag Optional text for the badge .
     */
    val tag: String?
}
