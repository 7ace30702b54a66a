/*
 * Anvil contributes this injector to AppScope. Its two overloads let the carbon footprint
 * container dialog and web view fragments receive their dependencies.
 */
package carbonfootprint.di

import injection.config.AppScope
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintContainerDialogFragment
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintWebViewFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface CarbonFootprintInjector {

    fun inject(injected: CarbonFootprintContainerDialogFragment)
    fun inject(injected: CarbonFootprintWebViewFragment)
}
