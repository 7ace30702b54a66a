/*
 * Holds a featured option: icon resource, label, an optional test tag and a click callback.
 */
package globalsearch

import androidx.annotation.DrawableRes

data class FeaturedOptionModel(
    @DrawableRes val optionIcon: Int,
    val optionName: CharSequence,
    val testTag: String?,
    val onClick: () -> Unit
)
