/*
 * Pairs a savings recommendation type with the internal navigation it opens, optional navigation
 * data, and an optional tracking event name and label.
 */
package torladex.model

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsRecommendationTypeModel

data class TorlaDexSavingsRecommendationModel(
    val savingType: TorlaDexSavingsRecommendationTypeModel,
    val navigation: InternalNavigation,
    val navigationData: NavigationData?,
    val trackingEventName: String?,
    val trackingEventLabel: String?
)
