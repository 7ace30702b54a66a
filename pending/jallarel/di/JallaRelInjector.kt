/*
 * Anvil merges this interface into the AppScope component, so that component can inject
 * JallaRelFragment's members.
 */
package jallarel.di

import com.calnono.one.jallarel.ui.feature.webview.JallaRelFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
interface JallaRelInjector {
    fun inject(fragment: JallaRelFragment)
}
