/*
 * Supplies the header's fund-filters button. Both labels return a provider whose second button
 * shows the fund-filters icon and label with a dot. On click, it runs the FUND_FILTERS external
 * navigation, made internal through the injected resolver. The Anvil binding replaces
 * LabelProvider.LabelProviderBinding in AppScope.
 */
package app.poland.navigation2

import app.activity.result.DrawableIds
import injection.config.AppScope
import app.navigation23.NavigationResolver
import app.navigation25.toInternalNavigation
import app.resources5.R
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import fund.presentation.LabelProvider
import funds.labels.TextKey
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [LabelProvider.LabelProviderBinding::class])
class FundFiltersNavigationProvider(
    private val navigationFinder: NavigationResolver,
) : LabelProvider {

    /**
     * The getter runs on every access, so each read returns a new provider object.
     */
    override val primaryLabel: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            // Each call builds a new configuration and resolves the click navigation again through
            // navigationFinder.
            override fun getSecondButton(): OneProductHeaderButtonConfiguration =
                OneProductHeaderButtonConfiguration(
                    contentDescriptionId = R.string.fund_filters_label,
                    icon = DrawableIds.fundFiltersIcon,
                    onClick = ExternalNavigation.FundsNavigation.FUND_FILTERS.toInternalNavigation(navigationFinder),
                    tagName = TextKey.Label.FundsFilters.text.toString(),
                    labelId = R.string.fund_filters_label,
                    hasDot = true
                )
        }

    /**
     * Builds the same configuration as primaryLabel, field for field, so both labels produce the
     * same button.
     */
    override val secondaryLabel: HeaderButtonsProvider
        get() = object : HeaderButtonsProvider {
            override fun getSecondButton(): OneProductHeaderButtonConfiguration =
                OneProductHeaderButtonConfiguration(
                    contentDescriptionId = R.string.fund_filters_label,
                    icon = DrawableIds.fundFiltersIcon,
                    onClick = ExternalNavigation.FundsNavigation.FUND_FILTERS.toInternalNavigation(navigationFinder),
                    tagName = TextKey.Label.FundsFilters.text.toString(),
                    labelId = R.string.fund_filters_label,
                    hasDot = true
                )
        }
}
