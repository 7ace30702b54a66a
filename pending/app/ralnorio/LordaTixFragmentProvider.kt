/*
 * Supplies the home fragment class for LordaTix. The interface default returns
 * LordaTixHomeFragment, and the empty Impl, bound to the interface in AppScope, inherits that
 * default.
 */
package app.ralnorio

import androidx.fragment.app.Fragment
import injection.config.AppScope
import com.calnono.one.lordatix.ui.feature.home.LordaTixHomeFragment
import com.squareup.anvil.annotations.ContributesBinding

interface LordaTixFragmentProvider {
    fun getFragmentClass(): Class<out Fragment> = LordaTixHomeFragment::class.java

    @ContributesBinding(AppScope::class)
    @AppScope
    class LordaTixFragmentProviderImpl : LordaTixFragmentProvider
}
