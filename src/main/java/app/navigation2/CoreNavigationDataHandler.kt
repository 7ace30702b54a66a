/*
 * Turns an internal navigation and its optional input into the data that navigation should carry.
 * Every feature-contributed resolver is asked first, and the core cases here run only when all of
 * them return null. Several branches also write to stores as a side effect. The reload branches
 * set the session reload type and the pending destination, category opening selects the category,
 * and global search stores its context. This class is bound as the app's NavigationDataResolver,
 * while the resolvers it consults come from a separate set.
 */
package app.navigation2

import app.navigation23.NavigationDataResolver
import app.navigation3.NavigationParser
import app.navigation.internal.InternalNavigator
import category.CategorySelector
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CategoryOutput
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ObveViaInput
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.ExternalWebInput
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigationData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.PhoneCallInput
import com.calnono.one.domain.common.navigation.PhoneCallOutput
import com.calnono.one.domain.type.session.DorsaVikType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import search.ContextualisedSearchStore
import session.reload.DorsaVikStore

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = NavigationDataResolver::class,
)
class CoreNavigationDataHandler(
    private val featureHandlers: Set<@JvmSuppressWildcards NavigationDataResolver>,
    private val dorsaVikTypeRepository: DorsaVikStore,
    private val navigationRepository: InternalNavigator,
    private val zenveVelCategoryRepository: CategorySelector,
    private val globalSearchRepository: ContextualisedSearchStore,
    private val obveViaRepository: NavigationParser,
) : NavigationDataResolver {
    /**
     * firstNotNullOfOrNull stops at the first feature resolver that returns data. So the set's
     * iteration order decides which feature wins when several claim the same navigation.
     */
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?,
    ): NavigationData? = featureHandlers.firstNotNullOfOrNull {
        it.resolveData(navigation, navigationData)
    } ?: when {
        // Only DestinationData input is used. Its destination and, when present, its nested data
        // become the navigator's pending values, and the same input is returned. Other or null
        // input returns null, but the reload type has already been set.
        navigation == CoreNavigation.RELOAD -> {
            dorsaVikTypeRepository.setDorsaVikType(DorsaVikType.RELOAD)

            (navigationData as? DestinationData)?.let {
                navigationRepository.internalNavigation = it.destination
                // A null nested navigationData leaves the navigator's earlier navigationData in
                // place; it is not cleared.
                it.navigationData?.let { navigationData -> navigationRepository.navigationData = navigationData }
                navigationData
            }
        }
        // Behaves like RELOAD apart from the reload type it records.
        navigation == CoreNavigation.RELOAD_AND_BACK -> {
            dorsaVikTypeRepository.setDorsaVikType(DorsaVikType.RELOAD_AND_BACK)

            (navigationData as? DestinationData)?.let {
                navigationRepository.internalNavigation = it.destination
                it.navigationData?.let { navigationData -> navigationRepository.navigationData = navigationData }
                navigationData
            }
        }
        // Input must be ExternalWebInput or null, since the as cast throws ClassCastException for
        // any other type. Only the url is copied into the output.
        navigation == CoreNavigation.OPEN_EXTERNAL_NAVIGATOR -> {
            (navigationData as ExternalWebInput?)?.let { input ->
                LegacyNavigationData.ExternalWebviewOutput(
                    url = input.url
                )
            }
        }
        // Same rule with PhoneCallInput; only the phone field is carried into PhoneCallOutput.
        navigation == CoreNavigation.OPEN_PHONE_CALL -> {
            (navigationData as PhoneCallInput?)?.let { input ->
                PhoneCallOutput(input.phone)
            }
        }
        // Always returns a CategoryOutput, never null. Its flag is true only when a CategoryInput
        // has a non-null categoryId that the selector reports as available. Example: an available
        // id is selected and gives CategoryOutput(true). An unavailable id, a missing id or the
        // wrong input type gives CategoryOutput(false) and selects nothing.
        navigation == CoreNavigation.OPEN_CATEGORY -> {
            val input = navigationData as? CategoryInput
            val categoryId = input?.categoryId

            val openCategory = input?.let {
                categoryId?.let {
                    // Availability is checked first, so an unavailable id never reaches
                    // selectCategory.
                    val available = zenveVelCategoryRepository.isCategoryAvailable(it)
                    if (available) {
                        zenveVelCategoryRepository.selectCategory(it)
                    }
                    available
                }
            } ?: false

            CategoryOutput(openCategory)
        }
        // A ContextualisedSearchData input is stored and passed through unchanged. Anything else
        // returns null and leaves the store untouched.
        navigation == CoreNavigation.GLOBAL_SEARCH -> {
            val input = navigationData as? ContextualisedSearchData

            input?.let {
                globalSearchRepository.contextualisedSearchData = it
                it
            }
        }
        // Only the payload of an ObveViaInput goes to the parser, whose result is returned, and
        // other input yields null. Any navigation matched by no branch returns its input data
        // unchanged.
        navigation == CoreNavigation.CRM_WEBVIEW -> {
            val input = navigationData as? ObveViaInput

            input?.let {
                obveViaRepository.parse(input.payload)
            }
        }
        else -> navigationData
    }
}
