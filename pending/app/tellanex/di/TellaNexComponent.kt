package app.tellanex.di

import com.calnono.one.tellanex.ui.feature.container.TellaNexContainerFragment
import com.calnono.one.tellanex.ui.feature.submenu.PrivateSubMenuFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil contributes this to L20.b_2 so both menu fragments receive member injection.
 */
@ContributesTo(L20.b_2::class)
interface TellaNexComponent {

    fun inject(fragment: TellaNexContainerFragment)
    fun inject(fragment: PrivateSubMenuFragment)
}
