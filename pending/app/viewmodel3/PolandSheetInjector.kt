/*
 * Declares member-injection entry points for four dialog and bottom-sheet fragments; Anvil's
 * @ContributesTo merges this interface into the component for AppScope, so each fragment can call
 * its matching inject overload to receive dependencies.
 */
package app.viewmodel3

import injection.config.AppScope
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheet
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.dialog.PolandGenericDialogFragment
import com.calnono.one.pl.ui.view.input.phonenumber.PhoneNumberPrefixesBottomSheet
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PolandSheetInjector {
    fun inject(fragment: PolandErrorOptionsBottomSheetFragment)
    fun inject(connectivityUnavailableBottomSheet: ConnectivityUnavailableBottomSheet)
    fun inject(fragment: PolandGenericDialogFragment)
    fun inject(fragment: PhoneNumberPrefixesBottomSheet)
}
