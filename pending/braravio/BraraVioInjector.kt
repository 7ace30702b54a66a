/*
 * Adds member-injection methods to the app-scope component through Anvil. The container fragment,
 * the account-selection bottom sheet and the settings fragment call these to receive their fields.
 */
package braravio

import injection.config.AppScope
import com.calnono.one.pl.braravio.ui.BraraVioContainerFragment
import com.calnono.one.pl.braravio.ui.qbaccountselection.BraraVioAccountSelectionBottomSheet
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsComposeFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface BraraVioInjector {
    /**
     * The overloads differ only by parameter type, so callers must pass the concrete class.
     */
    fun inject(fragment: BraraVioContainerFragment)
    fun inject(view: BraraVioAccountSelectionBottomSheet)
    fun inject(fragment: BraraVioSettingsComposeFragment)
}
