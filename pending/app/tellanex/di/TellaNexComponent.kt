package app.tellanex.di

import com.calnono.one.tellanex.ui.feature.container.TellaNexContainerFragment
import com.calnono.one.tellanex.ui.feature.submenu.PrivateSubMenuFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil contributes this to injection.config.AppScope so both menu fragments receive member injection.
 */
@ContributesTo(injection.config.AppScope::class)
interface TellaNexComponent {

    fun inject(fragment: TellaNexContainerFragment)
    fun inject(fragment: PrivateSubMenuFragment)
}
