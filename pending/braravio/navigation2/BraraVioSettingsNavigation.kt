/*
 * Opens the quick balance settings screen. show replaces the content of the bottom buttons
 * container with BraraVioSettingsComposeFragment, using a right-in/right-out animation and the
 * fragment's canonical class name as its tag. It then records that fragment class as an entry in
 * the injected BackStackState, so that state tracks the screen alongside the fragment manager.
 */
package braravio.navigation2

import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsComposeFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import quickbalanceresources.BraraVioIds
import app.common.view.replaceFragmentWithAnimation

@AppScope
@ContributesBinding(AppScope::class)
class BraraVioSettingsNavigation(private val internalNavigator: BackStackState) :
    BraraVioScreenNavigation {
    override val containerId: Int = BraraVioIds.flBottomButtonsContainer

    override fun show(fragmentManager: FragmentManager) {
        fragmentManager.replaceFragmentWithAnimation(
            containerId,
            BraraVioSettingsComposeFragment::class.java,
            null,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            BraraVioSettingsComposeFragment::class.java.canonicalName,
            false
        ).k()

        // This runs after the replace call, so the back stack state gains an entry only once the
        // transaction has been requested; calling show twice adds two entries.
        internalNavigator.backStackObservable.addEntry(BraraVioSettingsComposeFragment::class.java)
    }
}
