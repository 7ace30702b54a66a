/*
 * Declares members-injection entry points that Anvil merges into the app-scope component. The
 * mobile auth activity and its three fragments get their injected fields filled by calling inject
 * with themselves.
 */
package pl.vellato.di

import com.calnono.one.pl.mobileauth.ui.MobileAuthActivity
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerFragment
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthConfirmFragment
import com.calnono.one.pl.mobileauth.ui.feature.error.MobileAuthErrorFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(scope = AppScope::class)
interface MobileAuthInjector {

    fun inject(mobileAuthActivity: MobileAuthActivity)

    fun inject(fragment: MobileAuthContainerFragment)

    fun inject(fragment: MobileAuthConfirmFragment)

    fun inject(fragment: MobileAuthErrorFragment)

}
