/*
 * An option item for a static button, identified by a type value and shown with a drawable
 * resource and a string resource.
 */
package app.helpcenter5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.pl.helpcenter.ui.feature.main.model.HelpCenterStaticButtonType

data class HelpCenterStaticButtonItem(
    val type: HelpCenterStaticButtonType,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val textRes: Int
) : HelpCenterOptionItem
