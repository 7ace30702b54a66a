/*
 * Supplies seven named navigation option sets and one keyed map. Every getter calls isAvailable on
 * the matrix repository at call time. When it is true, the repository's matching list is returned
 * unchanged. Otherwise a group from NavigationGroups is turned into options by
 * interpretNavigations, using the injected interpreter and resolver. Nothing is cached, so two
 * calls can take different branches if availability changes between them, and each fallback list
 * is rebuilt every time.
 */
package app.navigation.options

import app.navigation16.NavigationGroups
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.navigation25.interpretNavigations
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption
import injection.config.AppScope as b_2
// Each option set comes from the matrix repository when it is available,
// otherwise from the fallback deep links.
@b_2
class NavigationOptionsProvider(
    private val navigationFinder: NavigationResolver,
    private val navigationInterpreter: NavigationInterpreter,
    private val gpOperationalOptionsMatrixRepository: app.navigation.options2.NavigationOptionsProvider,
    private val fallbackOptionsProvider: NavigationGroups
) {
    /**
     * Every fallback branch goes through here, so all option sets share the same interpreter and
     * resolver when links are turned into options.
     */
    private fun resolveFallbackOptions(
        fallBackDeepLinks: List<Navigation>
    ): List<NavigationOption> = fallBackDeepLinks.interpretNavigations(
        navigationInterpreter = navigationInterpreter,
        navigationFinder = navigationFinder
    )

    fun getOptionSetA(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getHiddenOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getHomeShortcuts())
        }
    /**
     * Set B and the fallback branch of getOptionSetsByKey both read getPaymentShortcuts, so
     * changing one fallback source without the other makes them disagree.
     */
    fun getOptionSetB(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getRecentOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getPaymentShortcuts())
        }
    fun getOptionSetC(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getSecondaryOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getContactlessShortcuts())
        }
    fun getOptionSetE(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getPinnedOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getInsuranceNavigations())
        }
    fun getOptionSetF(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getFavoriteOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getReservedNavigations())
        }
    fun getOptionSetG(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getPrimaryOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getAccountShortcuts())
        }
    fun getOptionSetH(): List<NavigationOption> =
        if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getAdvancedOptions()
        } else {
            resolveFallbackOptions(fallbackOptionsProvider.getFallbackNavigations())
        }

    /**
     * In matrix mode this returns the repository's grouped map as is. In fallback mode it yields a
     * single entry under the key "" that holds the payment shortcuts, the same list getOptionSetB
     * falls back to.
     */
    fun getOptionSetsByKey(): Map<String, List<NavigationOption>> {
        return if (gpOperationalOptionsMatrixRepository.isAvailable()) {
            gpOperationalOptionsMatrixRepository.getOptionsByGroup()
        } else {
            mapOf("" to resolveFallbackOptions(fallbackOptionsProvider.getPaymentShortcuts()))
        }
    }
}
