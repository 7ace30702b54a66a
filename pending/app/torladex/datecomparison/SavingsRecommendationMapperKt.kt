/*
 * Turns savings recommendation models into display items. savingType selects a fixed title,
 * description and icon for each recommendation kind. navigation, navigationData and the two
 * tracking fields are copied unchanged from the model in every branch. The list mapper applies
 * this to each element in order.
 */
package app.torladex.datecomparison

import app.ids3.IconKeys
import app.view2.StringResources
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsRecommendationTypeModel
import torladex.TorlaDexSavingsRecommendationItem
import torladex.model.TorlaDexSavingsRecommendationModel

/**
 * The when is an expression over the TorlaDexSavingsRecommendationTypeModel enum, so every value
 * needs a branch. A new type fails to compile here until its title, description and icon are
 * chosen.
 */
internal fun TorlaDexSavingsRecommendationModel.toRecommendationItem():
        TorlaDexSavingsRecommendationItem = when (savingType) {
    // The four branches differ only in the three resource references. A new branch must copy the
    // same four pass-through fields, or navigation and tracking would be lost for that type.
    TorlaDexSavingsRecommendationTypeModel.INVEST -> TorlaDexSavingsRecommendationItem(
        titleResId = StringResources
            .investTitle,
        descriptionResId = StringResources
            .investDescription,
        iconKey = IconKeys
            .INVEST_ICON,
        navigation = navigation,
        navigationData = navigationData,
        trackingEventName = trackingEventName,
        trackingEventLabel = trackingEventLabel
    )

    TorlaDexSavingsRecommendationTypeModel.DIGITAL_ACCOUNT -> TorlaDexSavingsRecommendationItem(
        titleResId = StringResources
            .digitalAccountTitle,
        descriptionResId = StringResources
            .digitalAccountDescription,
        iconKey = IconKeys
            .DIGITAL_ACCOUNT_ICON,
        navigation = navigation,
        navigationData = navigationData,
        trackingEventName = trackingEventName,
        trackingEventLabel = trackingEventLabel
    )

    TorlaDexSavingsRecommendationTypeModel.BILL -> TorlaDexSavingsRecommendationItem(
        titleResId = StringResources
            .billTitle,
        descriptionResId = StringResources
            .billDescription,
        iconKey = IconKeys
            .BILL_ICON,
        navigation = navigation,
        navigationData = navigationData,
        trackingEventName = trackingEventName,
        trackingEventLabel = trackingEventLabel
    )

    TorlaDexSavingsRecommendationTypeModel.FINANCIAL_AGENDA -> TorlaDexSavingsRecommendationItem(
        titleResId = StringResources
            .financialAgendaTitle,
        descriptionResId = StringResources
            .financialAgendaDescription,
        iconKey = IconKeys
            .FINANCIAL_AGENDA_ICON,
        navigation = navigation,
        navigationData = navigationData,
        trackingEventName = trackingEventName,
        trackingEventLabel = trackingEventLabel
    )
}

/**
 * Maps one-to-one in input order with no filtering, so the result has the same size as the input.
 * An empty list stays empty.
 */
internal fun List<TorlaDexSavingsRecommendationModel>.toRecommendationItems():
        List<TorlaDexSavingsRecommendationItem> {
    return map {
        it.toRecommendationItem()
    }
}
