/*
 * Chooses which Fragment class CardsNavigator.openCardFragment opens. The Anvil-bound
 * ShortlyFragmentProvider always returns ShortlyFragment.
 */
package app.cards2

import androidx.fragment.app.Fragment
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

interface FragmentClassProvider {
    fun fragmentClass(): Class<out Fragment>

    @ContributesBinding(injection.config.AppScope::class)
    class ShortlyFragmentProvider @Inject constructor() : FragmentClassProvider {
        override fun fragmentClass() = ShortlyFragment::class.java
    }
}
