/*
 * Implements HelpCenterNavigator by swapping fragments inside the help-center container and by
 * dialing numbers through an implicit intent. Both fragment methods follow the same sequence:
 * replace the container's fragment, tagged with its class's canonical name, then record that class
 * with backStackObservable.pushFragment so the shared BackStackState follows the visible screen.
 * The main screen replaces without animation and is kept off the FragmentManager back stack. Topic
 * select slides in from the right and is pushed, so going back returns to the previous fragment.
 */
package app.helpcenter.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import app.helpcenter.topicselect.HelpCenterTopicSelectArguments
import app.intent.IntentNavigator
import app.phone.PhoneUriFactory
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.pl.helpcenter.ui.feature.main.HelpCenterMainFragment
import com.calnono.one.pl.helpcenter.ui.feature.topicselect.HelpCenterTopicSelectFragment
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import containers.ContainerIds
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
internal class HelpCenterNavigatorImpl(
    private val intentManager: IntentNavigator,
    private val internalNavigator: BackStackState
) : HelpCenterNavigator {

    /**
     * Both fragment methods use this container id as their target.
     */
    override val containerId = ContainerIds.HELP_CENTER

    override fun openMain(fragmentManager: FragmentManager) {
        // apply makes internalNavigator the receiver, which is how backStackObservable below is
        // reached.
        internalNavigator.apply {
            fragmentManager.replaceFragmentWithAnimation(
                containerId = containerId,
                fragment = HelpCenterMainFragment::class.java,
                bundle = null,
                animationType = AnimationType.NONE,
                tag = HelpCenterMainFragment::class.java.canonicalName,
                pushToBackStack = false
            ).k()
            // The class is recorded even though the fragment transaction skips the back stack.
            backStackObservable.pushFragment(HelpCenterMainFragment::class.java)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     * withValidation is passed through to PhoneUriFactory when the tel URI is built.
     */
    override fun dialPhone(fragment: Fragment, phoneNumber: String, withValidation: Boolean) =
        intentManager.startImplicitIntent(
            intentPackage = fragment.cb(),
            intent = Intent(
                Intent.ACTION_DIAL,
                PhoneUriFactory.toTelUri(phoneNumber, withValidation)
            ),
            isAtLeastLollipopRequired = false
        )

    override fun openTopicSelect(
        fragmentManager: FragmentManager,
        args: HelpCenterTopicSelectArguments
    ) {
        // Same sequence as openMain. The arguments are carried as a Bundle, and the transaction is
        // added to the back stack.
        internalNavigator.apply {
            fragmentManager.replaceFragmentWithAnimation(
                containerId = containerId,
                fragment = HelpCenterTopicSelectFragment::class.java,
                bundle = args.toBundle(),
                animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
                tag = HelpCenterTopicSelectFragment::class.java.canonicalName,
                pushToBackStack = true
            ).k()
            backStackObservable.pushFragment(HelpCenterTopicSelectFragment::class.java)
        }
    }
}
