/*
 * Declares an Anvil component in AppScope whose two inject methods fill the fields of the Poland
 * menu fragments.
 */
package app.tellanex.injection

import injection.config.AppScope
import com.calnono.one.pl.tellanex.ui.menu.PolandTellaNexFragment
import com.calnono.one.pl.tellanex.ui.menu.PolandPrivateSubMenuFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PolandTellaNexComponent {
    fun inject(fragment: PolandTellaNexFragment)
    fun inject(fragment: PolandPrivateSubMenuFragment)
}
