/*
 * Immutable tip holding a title string and an icon string.
 */
package app.zenvevel

data class ZenveVelTipModel(
    val title: String,
    val icon: String
)
