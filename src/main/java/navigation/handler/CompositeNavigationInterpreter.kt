/*
 * Turns a navigation and its data into a NavigationOption. The data is resolved first, then the
 * offer interpreter and each feature resolver are tried in turn, and the first non-null option is
 * returned. Two navigations get an availability computed here from the customer context and the
 * settings, and every other case falls through to the core interpreter.
 */
package navigation.handler

import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import app.navigation2.OfferNavigationInterpreter
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.squareup.anvil.annotations.ContributesBinding
import app.core.result.Result2

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
public class CompositeNavigationInterpreter constructor(
    private val navigationDataHandler: NavigationDataResolver,
    private val offerNavigationInterpreter: OfferNavigationInterpreter,
    private val coreNavigationInterpreter: NavigationInterpreter,
    private val featureNavigationInterpreter: Set<@JvmSuppressWildcards NavigationOptionResolver>,
    private val customerRepository: CustomerContextProvider,
    private val staticAppConfig: SettingsStore,
) : NavigationInterpreter {

    /**
     * Gives AVAILABLE only when the context list loads and holds more than one entry. For example,
     * two contexts give AVAILABLE, while one or zero entries, or a failed load, give NOT_ENABLED.
     */
    private fun getAvailabilityForCustomer(): AvailabilityType =
        when (val result = customerRepository.fetchContextList()) {
            is Result2.Success ->
                if (result.data.size > 1) AvailabilityType.AVAILABLE
                else AvailabilityType.NOT_ENABLED

            is Result2.Failure -> AvailabilityType.NOT_ENABLED
        }

    /**
     * The condition holds only for an individual context with the enabledTorlaDexZone
     * setting true.
     */
    private fun getTorlaDexAvailability() = (
        customerRepository.getContextType() == ContextTypeModel.INDIVIDUAL && staticAppConfig.getBoolean(FINANCIAL_HEALTH_ZONE_FLAG)
    ).toAvailability(
        AvailabilityType.NOT_ENABLED
    )

    override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        // Every later resolver gets the resolved data rather than the raw navigationData, and the
        // returned option keeps that resolved data. Each return inside this block leaves interpret
        // itself.
        navigationDataHandler.resolveData(navigation, navigationData).also { data ->

            offerNavigationInterpreter.resolveOption(navigation, data)?.let { return it }
            // Asks the feature resolvers in set iteration order and stops at the first non-null
            // option.
            featureNavigationInterpreter.firstNotNullOfOrNull { it.resolveOption(navigation, data) }?.let { return it }

            // Only these two navigations get a local availability. A null value means the call is
            // deferred to the core interpreter.
            val availability = when (navigation) {
                PolandNavigation.CHANGE_CUSTOMER_CONTEXT -> getAvailabilityForCustomer()
                CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS -> getTorlaDexAvailability()
                else -> null
            }

            // A computed availability always yields an option here, even when it is NOT_ENABLED,
            // so the core interpreter is not consulted for these two navigations.
            return availability
                ?.let { NavigationOption(navigation, data, it) }
                ?: coreNavigationInterpreter.interpret(navigation, data)
        }
    }

}

/**
 * Settings key that getTorlaDexAvailability reads as a boolean.
 */
private const val FINANCIAL_HEALTH_ZONE_FLAG = "enabledTorlaDexZone"
