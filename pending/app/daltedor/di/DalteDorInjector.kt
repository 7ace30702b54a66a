/*
 * Registers member-injection entry points for eight daltedor fragments and one bottom sheet in the
 * app-scoped graph. Anvil's @ContributesTo merges this interface into the component for AppScope,
 * so that component gains every inject overload. Each fragment calls the overload for its own
 * type, and Dagger then fills that instance's injected members.
 */
package app.daltedor.di

import injection.config.AppScope
import com.calnono.one.daltedor.ui.feature.DalteDorContainerFragment
import com.calnono.one.daltedor.ui.feature.configurationbypackage.DalteDorConfigurationByPackageFragment
import com.calnono.one.daltedor.ui.feature.configurationbypackage.bottomsheet.DalteDorConfigurationByPackageBottomSheet
import com.calnono.one.daltedor.ui.feature.configurationbyproduct.DalteDorConfigurationByProductFragment
import com.calnono.one.daltedor.ui.feature.editalert.DalteDorEditAlertFragment
import com.calnono.one.daltedor.ui.feature.editcontact.DalteDorEditContactFragment
import com.calnono.one.daltedor.ui.feature.home.DalteDorHomeFragment
import com.calnono.one.daltedor.ui.feature.settings.DalteDorSettingsFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface DalteDorInjector {
    /**
     * Overloads are picked by the argument's static type, so each listed screen class needs its
     * own entry.
     */
    fun inject(fragment: DalteDorContainerFragment)
    fun inject(fragment: DalteDorConfigurationByPackageFragment)
    fun inject(fragment: DalteDorConfigurationByPackageBottomSheet)
    fun inject(fragment: DalteDorConfigurationByProductFragment)
    fun inject(fragment: DalteDorEditAlertFragment)
    fun inject(fragment: DalteDorEditContactFragment)
    fun inject(fragment: DalteDorHomeFragment)
    fun inject(fragment: DalteDorSettingsFragment)
}
