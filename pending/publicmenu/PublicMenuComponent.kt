/*
 * Anvil merges this into the b_2 component so that PolandPublicMenuFragment can receive member
 * injection through inject.
 */
package publicmenu

import injection.config.AppScope as b_2
import com.calnono.one.pl.publicmenu.ui.PolandPublicMenuFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
    scope = b_2::class
)
interface PublicMenuComponent {
    fun inject(fragment: PolandPublicMenuFragment)
}
