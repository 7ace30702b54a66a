/*
 * Supplies drawable ids for icons. Implementers must provide secondaryIconIds and defaultIconId,
 * while primaryIconIds falls back to the five drawables listed in IconIdProviderDefaults unless it
 * is overridden.
 */
package app.images

import app.activity.result.DrawableIds

interface IconIdProvider {
    /**
     * Because this is a getter, the default list is built anew on every access.
     */
    val primaryIconIds: List<Int> get() = IconIdProviderDefaults.getDefaultIcons(this)
    val secondaryIconIds: List<Int>

    val defaultIconId: Int

    object IconIdProviderDefaults {
        fun getDefaultIcons(instance: IconIdProvider): List<Int> {
            return listOf(
                DrawableIds.firstDefaultIcon,
                DrawableIds.secondDefaultIcon,
                DrawableIds.thirdDefaultIcon,
                DrawableIds.fourthDefaultIcon,
                DrawableIds.fifthDefaultIcon
            )
        }
    }

}
