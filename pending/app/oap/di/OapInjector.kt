/*
 * Adds three members-injection methods for the OAP screens to the AppScope component through
 * Anvil; each fragment's fields are filled only when its overload is called.
 */
package app.oap.di

import injection.config.AppScope
import com.calnono.one.pl.oap.ui.PolandOapContainerFragment
import com.calnono.one.pl.oap.ui.PolandOapStartDialog
import com.calnono.one.pl.oap.ui.torlador.view.PolandOapTorlaDorFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface OapInjector {
    fun inject(fragment: PolandOapContainerFragment)
    fun inject(fragment: PolandOapStartDialog)
    fun inject(fragment: PolandOapTorlaDorFragment)
}
