package navigation11

import androidx.fragment.app.Fragment
import app.common.view.hasBackStackEntries
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.presentation.navigation.FragmentNavigator

interface BackNavigable : BackPressHandler {
    val navigator: FragmentNavigator
    /** No container overrides it: false keeps the back press popping the stack below. */
    val isPopEnabled: Boolean
        get() = false

    /**
     * Lets the current fragment handle the back press first, otherwise pops the back stack
     * unless popping is handled elsewhere.
     */
    override fun handlesBackPress(): Boolean {
        val fragment: Fragment? = navigator.fragmentManager?.findFragmentById(
            navigator.backStackCount
        )

        // Order matters: a fragment that handles the press itself stops any pop from happening
        // here.
        return when {
            fragment is BackPressHandler && fragment.handlesBackPress() -> true
            // Any back-stack entry counts the press as handled; false is returned only when
            // neither check applies.
            navigator.fragmentManager?.hasBackStackEntries() == true -> {
                if (!isPopEnabled) navigator.popBackStack(); true
            }

            else -> false
        }
    }

    /**
     * Defaults to false; implementers override it to report a blocked back action.
     */
    val isBackBlocked: Boolean
        get() = false
}
