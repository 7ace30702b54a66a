/*
 * Opens the loan schedule screen by placing LoanScheduleMainComposeFragment into the container
 * given by containerId, and is bound as the ScreenNavigator in the application scope.
 */
package britevio

import resources.Ids
import injection.config.AppScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import com.calnono.one.pl.loans.ui.feature.schedule.main.LoanScheduleMainComposeFragment
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import app.common.view.setAnimation

@ContributesBinding(scope = AppScope::class)
class LoanScheduleNavigator : ScreenNavigator {
    override val containerId: Int
        get() = Ids.fragmentContainer

    /**
     * Passes addToBackStack = false, so the i step in showFragment is skipped, and the default
     * NONE animation and null args apply.
     */
    override fun openScreen(fragmentManager: FragmentManager) {
        showFragment(
            fragmentManager = fragmentManager,
            fragmentClass = LoanScheduleMainComposeFragment::class.java,
            addToBackStack = false
        )
    }

    private fun <T : Fragment> showFragment(
        fragmentManager: FragmentManager,
        fragmentClass: Class<T>,
        addToBackStack: Boolean = true,
        args: Bundle? = null,
        animationType: AnimationType = AnimationType.NONE
    ) {
        // Works on the object returned by fragmentManager.r(): it sets the animation, passes it
        // the container, class and args, adds the class's simple name only when addToBackStack is
        // true, and calls k last.
        fragmentManager.r().run {
            setAnimation(animationType)
            x(containerId, fragmentClass, args)
            if (addToBackStack) {
                i(fragmentClass.simpleName)
            }
            k()
        }
    }
}
