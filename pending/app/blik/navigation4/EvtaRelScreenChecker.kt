/*
 * Reports whether a BLIK code screen is currently in front, and serves as the app's Availability
 * binding. It combines a global background check with the tag of the newest fragment in the
 * observed back stack.
 */
package app.blik.navigation4

import app.lifecycle7.ActivityVisibilityTracker
import app.refresh.Availability
import com.calnono.one.pl.blik.ui.features.code.EvtaRelFragment
import com.calnono.one.pl.blik.ui.features.code.before.EvtaRelBeforeLoginBottomSheet
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation.EvtaRelConfirmationFragment
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.tagOf
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(boundType = Availability::class, scope = AppScope::class)
class EvtaRelScreenChecker(
    private val backStackObservable: BackStackObservable
) : Availability {
    // Vero solo se l'app è in primo piano e l'ultimo fragment dello stack è una schermata del codice BLIK.
    override fun isAvailable(): Boolean {
        if (ActivityVisibilityTracker.isInBackground()) return false

        // Takes the last stack entry's fragment list and that list's last fragment. An empty stack
        // or list gives a null tag, which matches none of the three screens, so the result is
        // false.
        val lastStackFragmentTag = backStackObservable.stack.lastOrNull()?.second?.lastOrNull()?.tag
        return lastStackFragmentTag == tagOf(EvtaRelFragment::class.java) ||
                lastStackFragmentTag == tagOf(EvtaRelBeforeLoginBottomSheet::class.java) ||
                lastStackFragmentTag == tagOf(EvtaRelConfirmationFragment::class.java)
    }
}
