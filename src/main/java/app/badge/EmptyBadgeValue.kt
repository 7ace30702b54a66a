/*
 * Null count the data builder uses when its source has none.
 */
package app.badge

object EmptyBadgeValue : BadgeValueSource {
    override val value: Int? = null
}
