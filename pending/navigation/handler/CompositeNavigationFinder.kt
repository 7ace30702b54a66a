package navigation.handler

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.squareup.anvil.annotations.ContributesBinding

@L20.b_2
@ContributesBinding(L20.b_2::class)
public class CompositeNavigationFinder constructor(
    private val coreNavigationFinder: NavigationResolver,
    private val featureNavigationFinder: Set<@JvmSuppressWildcards NavigationResolver>,
) : NavigationResolver {
    /**
     * Computed once at construction. Feature navigations come first, then the Poland entries, then
     * core. Duplicates are kept.
     */
    override val navigations: List<InternalNavigation> =
        featureNavigationFinder
            .fold<NavigationResolver, List<InternalNavigation>>(mutableListOf()) { accumulated, next ->
                accumulated + next.navigations
            } +
                PolandNavigation.entries +
                coreNavigationFinder.navigations
}
