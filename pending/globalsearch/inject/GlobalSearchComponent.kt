/*
 * Anvil contributes this Dagger component interface to AppScope so the graph can inject members
 * into a GlobalSearchFragment.
 */
package globalsearch.inject

import injection.config.AppScope
import com.calnono.one.globalsearch.ui.features.GlobalSearchFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface GlobalSearchComponent {
    fun inject(fragment: GlobalSearchFragment)
}
