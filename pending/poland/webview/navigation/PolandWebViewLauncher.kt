/*
 * Opens the operative-input web view. It serializes the model into a bundle and replaces the
 * fragment in the container with PolandWebViewFragment, using a right-in-right-out animation. It
 * then pushes that fragment class onto the back-stack observable, so the internal back-stack state
 * records the new screen.
 */
package poland.webview.navigation

import injection.config.AppScope
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import app.webview.navigation2.OperativeInputLauncher
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import poland.webview.R

@ContributesBinding(AppScope::class)
class PolandWebViewLauncher(
    private val internalNavigator: BackStackState
) : OperativeInputLauncher {

    override val containerId: Int = R.id.fragment_container

    override fun openOperativeInput(
        fragmentManager: FragmentManager,
        operativeInputWebModel: OperativeInputWebModel
    ) {
        // The arguments are built before the transaction so that the fragment receives them
        // through replaceFragmentWithAnimation.
        val bundle = createArguments(operativeInputWebModel)
        fragmentManager.replaceFragmentWithAnimation(
            containerId,
            PolandWebViewFragment::class.java,
            bundle,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            PolandWebViewFragment::class.java.canonicalName,
            true
        ).k()
        // The push happens after the replace call, once per openOperativeInput call.
        internalNavigator.backStackObservable.push(PolandWebViewFragment::class.java)
    }

    private fun createArguments(operativeInputWebModel: OperativeInputWebModel): Bundle =
        Bundle().apply {
            // Any reader of these arguments must use this same key. putSerializable only accepts a
            // model that is Serializable.
            putSerializable("EXTRA_OPERATIVE_INPUT_WEB_PARAMS", operativeInputWebModel)
        }
}
