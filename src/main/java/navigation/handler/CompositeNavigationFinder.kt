/*
 * Merges the navigation lists from every feature resolver, all PolandNavigation entries and the
 * core resolver into one list, built once at construction.
 */
package navigation.handler

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.squareup.anvil.annotations.ContributesBinding

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
public class CompositeNavigationFinder constructor(
    private val coreNavigationFinder: NavigationResolver,
    private val featureNavigationFinder: Set<@JvmSuppressWildcards NavigationResolver>,
) : NavigationResolver {
    /**
     * The order is the feature lists in set iteration order, then PolandNavigation, then core.
     * Duplicates are kept because the lists are only concatenated.
     */
    private val navigations: List<InternalNavigation> =
        featureNavigationFinder
            .fold<NavigationResolver, List<InternalNavigation>>(mutableListOf()) { accumulated, next ->
                accumulated + next.getNavigations()
            } +
                PolandNavigation.entries +
                coreNavigationFinder.getNavigations()

    /**
     * Returns the same precomputed list, so later changes inside the resolvers are not seen.
     */
    override fun getNavigations(): List<InternalNavigation> = navigations
}
