/*
 * A service-line option built from a drawable resource and a string resource, with an optional
 * second string.
 */
package app.helpcenter5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HelpCenterServiceLineItem(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val textRes: Int,
    @param:StringRes val additionalTextRes: Int?
) : HelpCenterOptionItem
