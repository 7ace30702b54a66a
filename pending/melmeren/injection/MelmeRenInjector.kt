/*
 * Declares members-injection entry points that Anvil merges into the AppScope component. Each
 * overload fills the injectable members of one fragment or dialog type for scheduled transfers. It
 * has to be called before those members are used, typically early in the screen's lifecycle.
 */
package melmeren.injection

import injection.config.AppScope
import com.calnono.one.pl.scheduled.transfer.ui.operative.cancel.MelmeRenCancelDialogFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.list.ScheduledTransfersListFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenRalvaRenDialog
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface MelmeRenInjector {
    fun inject(melmeRenDetailsFragment: MelmeRenDetailsFragment)
    fun inject(scheduledTransfersListFragment: ScheduledTransfersListFragment)
    fun inject(melmeRenRalvaRenDialog: MelmeRenRalvaRenDialog)
    fun inject(melmeRenCancelDialogFragment: MelmeRenCancelDialogFragment)
}
