/*
 * Describes one savings recommendation through string and drawable resource ids, an internal
 * navigation target with optional navigation data, and an optional tracking event name and label.
 */
package torladex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

data class TorlaDexSavingsRecommendationItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    val navigation: InternalNavigation,
    val navigationData: NavigationData?,
    val trackingEventName: String?,
    val trackingEventLabel: String?
)
