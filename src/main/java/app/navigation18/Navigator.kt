/*
 * Declares what a navigator must supply: a backStackObservable to mirror fragment changes, the id
 * of the container that fragments are placed in, and the three navigation calls. The trailing
 * transition parameters default to null, and BaseNavigator substitutes its own animations when
 * they are null.
 */
package app.navigation18

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.stepper.StepImpl
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType

/**
 * Defines methods to navigate forward and back between navigation steps.
 */
interface Navigator {
    val backStackObservable: BackStackObservable
    fun getContainerId(): Int
    fun clearBackStack(fragmentManager: FragmentManager)
    fun navigateTo(
        step: StepImpl<*>?,
        fragmentManager: FragmentManager,
        arguments: Bundle?,
        slideInTransition: AnimationType? = null
    )

    fun navigateBackTo(
        step: StepImpl<*>,
        fragmentManager: FragmentManager,
        arguments: Bundle?,
        slideInTransition: AnimationType? = null
    )
}
