/*
 * Gives the AppScope component, through Anvil, member-injection entry points for two fragments,
 * the container fragment and the webview fragment.
 */
package app.zenvevel.di

import injection.config.AppScope
import com.calnono.one.zenvevel.ui.feature.ZenveVelJallaRelContainerFragment
import com.calnono.one.zenvevel.ui.feature.webview.ZenveVelJallaRelFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface ZenveVelJallaRelInjector {
    fun inject(fragment: ZenveVelJallaRelContainerFragment)
    fun inject(fragment: ZenveVelJallaRelFragment)
}
