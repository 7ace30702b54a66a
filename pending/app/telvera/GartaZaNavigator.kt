/*
 * Defines navigation for the GartaZa flow, with one implementation under the private home
 * navigator and one under the public home navigator. The two classes have identical bodies and
 * differ only in the type of parent they wrap. close and popAll delegate to the parent. The
 * lifecycle hooks each swap the container's content for a new instance of a particular action
 * fragment through the shared showFragment extension.
 */
package app.telvera

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resids.ResourceIds
import com.calnono.one.presentation.type.animation.AnimationType
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.container.creativity_action.GartaZaCreativityActionPresenter
import es.landatec.apps.mobile.features.shared.pull_offer.container.detail_action.GartaZaActionDetailPresenter
import es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action.GartaZaImageListFullScreenActionPresenter
import es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action.GartaZaTutorialActionPresenter
import navigation5.ChildNavigator
import navigation5.FragmentNavigator
import navigation5.NavigationController
import navigation5.ParentNavigator

interface GartaZaNavigator : NavigationController {

    /**
     * Implementations return the parentNavigator inherited from ChildNavigator.
     */
    val parent: ParentNavigator

    fun close()

    /**
     * Used when the flow is opened from the private home. Its parent is a PrivateHomeNavigator.
     */
    class PrivateHomeGartaZaNavigator(
        privateNavigator: PrivateHomeNavigator,
        fragmentManager: FragmentManager,
        context: Context,
    ) : ChildNavigator<PrivateHomeNavigator>(
        fragmentManager,
        privateNavigator,
        context,
    ), GartaZaNavigator {

        override val parent: ParentNavigator
            get() = parentNavigator

        override fun close() {
            // Closing pops one entry from the parent's back stack rather than from this
            // navigator's own fragments.
            parentNavigator.popBackStack()
        }

        // Each call builds a fresh creativity action fragment and shows it.
        override fun onResume() {
            showFragment(GartaZaCreativityActionPresenter.newInstance())
        }

        // Restoring shows a new full-screen image list fragment rather than reusing an earlier
        // one.
        override fun restoreState() {
            showFragment(
                GartaZaImageListFullScreenActionPresenter.newInstance(),
            )
        }

        override fun resetNavigation() {
            showFragment(
                GartaZaTutorialActionPresenter.newInstance(),
            )
        }

        // Back presses open the detail action fragment instead of popping.
        override fun onBackPressed() {
            showFragment(
                GartaZaActionDetailPresenter.newInstance(),
            )
        }

        override fun popAll() {
            parentNavigator.popAll()
        }
    }

    /**
     * Used when the flow is opened from the public home. Apart from the PublicNavigator parent, it
     * behaves exactly like PrivateHomeGartaZaNavigator.
     */
    class PublicHomeGartaZaNavigator(
        publicNavigator: PublicNavigator,
        fragmentManager: FragmentManager,
        context: Context,
    ) : ChildNavigator<PublicNavigator>(
        fragmentManager,
        publicNavigator,
        context,
    ), GartaZaNavigator {

        override val parent: ParentNavigator
            get() = parentNavigator

        override fun close() {
            parentNavigator.popBackStack()
        }

        override fun onResume() {
            showFragment(GartaZaCreativityActionPresenter.newInstance())
        }

        override fun restoreState() {
            showFragment(
                GartaZaImageListFullScreenActionPresenter.newInstance(),
            )
        }

        override fun resetNavigation() {
            showFragment(
                GartaZaTutorialActionPresenter.newInstance(),
            )
        }

        override fun onBackPressed() {
            showFragment(
                GartaZaActionDetailPresenter.newInstance(),
            )
        }

        override fun popAll() {
            parentNavigator.popAll()
        }
    }

    // Adds the fragment to the back stack, tagged by its class name and hash code
    fun FragmentNavigator.BaseFragmentNavigator.showFragment(fragment: Fragment) {
        // Because the tag ends with the instance's hash code, two instances of the same fragment
        // class get different tags.
        replaceFragment(
            ResourceIds.fragment_container_ll,
            fragment,
            true,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            fragment.javaClass.simpleName + fragment.hashCode(),
        )
    }
}
