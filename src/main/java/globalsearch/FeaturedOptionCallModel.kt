/*
 * Holds a featured call option: icon resource, labels, a click callback and a phone number, which
 * is the only mutable field.
 */
package globalsearch

import androidx.annotation.DrawableRes

data class FeaturedOptionCallModel(
    @DrawableRes val optionIcon: Int,
    val optionName: CharSequence,
    val phoneName: CharSequence,
    val onClickBack: () -> Unit,
    var phoneNumber: CharSequence
)
