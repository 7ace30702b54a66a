/*
 * Back-stack navigator for the mobile-auth flow, with entry points that load the confirm and error
 * fragments through the inherited goToFragment. It receives its context and BackStackObservable
 * from the constructor. Its fragmentManager starts as null and is a mutable property that callers
 * can assign.
 */
package app.mobileauth.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import com.calnono.one.pl.mobileauth.ui.MobileAuthViewIds
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthConfirmFragment
import com.calnono.one.pl.mobileauth.ui.feature.error.MobileAuthErrorFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType

@AppScope
class MobileAuthNavigator(
    override val context: Context,
    override val backStackObservable: BackStackObservable,
) : BackStackNavigator {

    override var fragmentManager: FragmentManager? = null
    /**
     * The count is taken from MobileAuthViewIds.CONTAINER_FRAME rather than computed from the back
     * stack.
     */
    override val backStackCount = MobileAuthViewIds.CONTAINER_FRAME

    /**
     * Defaults to the RIGHT_IN_RIGHT_OUT animation, and callers may pass another AnimationType.
     */
    fun openMobileAuthConfirm(animationType: AnimationType = AnimationType.RIGHT_IN_RIGHT_OUT) =
        goToFragment(
            fragmentToBeLoaded = MobileAuthConfirmFragment::class.java,
            animationType = animationType
        )

    /**
     * Passes clearBackStack = false explicitly, while the confirm screen leaves that argument at
     * goToFragment's default.
     */
    fun openMobileAuthError() = goToFragment(
        fragmentToBeLoaded = MobileAuthErrorFragment::class.java,
        clearBackStack = false
    )
}
