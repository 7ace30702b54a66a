/*
 * Supplies the interface's default style and text format; reading its type always throws
 * IllegalStateException.
 */
package com.calnono.flame.components.view.v2.badge

/**
 * The default implementation of [BadgeDecoration].
 */
internal object DefaultBadgeDecoration : BadgeDecoration {

    override val type: BadgeDecoration.BadgeType
        get() = throw IllegalStateException("Hidden.")

}
