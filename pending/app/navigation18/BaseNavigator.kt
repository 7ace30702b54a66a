/*
 * Implements Navigator's forward, backward and clearing navigation on a FragmentManager, leaving
 * the container id and backStackObservable to subclasses. Each fragment transaction is paired with
 * a backStackObservable call (pushEntry, popToFragment or peekEntry) so the observable follows the
 * fragment stack. Back-stack entries are matched by the step's canonical name, the same string
 * that navigateTo and navigateBackTo pass to i() when they replace a fragment.
 */
package app.navigation18

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import app.stepper.StepImpl
import app.stepper.getFragmentClass
import app.stepper.getStepCanonicalName
import com.calnono.one.presentation.type.animation.AnimationType

abstract class BaseNavigator : Navigator {

    private fun hasStepInBackStack(step: StepImpl<*>, fragmentManager: FragmentManager) =
        if (fragmentManager.backStackEntryCount > 1) {
            val backStackEntryCount = fragmentManager.backStackEntryCount
            (0 until backStackEntryCount).any { index ->
                fragmentManager.getBackStackEntryAt(index).name == step.getStepCanonicalName()
            }
        } else false

    override fun clearBackStack(fragmentManager: FragmentManager) {
        // The count is read once before the loop, so l1 and peekEntry run once for each entry
        // present when the call starts.
        repeat(fragmentManager.backStackEntryCount) {
            fragmentManager.l1()
            backStackObservable.peekEntry()
        }
    }

    override fun navigateTo(
        step: StepImpl<*>?,
        fragmentManager: FragmentManager,
        arguments: Bundle?,
        slideInTransition: AnimationType?
    ) {
        // A null step takes the run branch below: no fragment is added, and l1 plus peekEntry run
        // once instead.
        step?.run {
            val fragmentClazz = step.getFragmentClass()
            fragmentManager.replaceFragmentWithAnimation(
                fragmentId = getContainerId(),
                clazz = fragmentClazz,
                args = arguments,
                animationType = slideInTransition ?: AnimationType.DOWN_IN
            ).i(getStepCanonicalName())
                .k()
            backStackObservable.pushEntry(fragmentClazz)
        } ?: run {
            fragmentManager.l1()
            backStackObservable.peekEntry()
        }
    }

    override fun navigateBackTo(
        step: StepImpl<*>,
        fragmentManager: FragmentManager,
        arguments: Bundle?,
        slideInTransition: AnimationType?
    ) {
        if (hasStepInBackStack(step, fragmentManager)) {
            fragmentManager.o1(
                step.getStepCanonicalName(),
                0
            )
            backStackObservable.popToFragment(step.getFragmentClass())
        } else {
            val fragmentClazz = step.getFragmentClass()
            fragmentManager.replaceFragmentWithAnimation(
                fragmentId = getContainerId(),
                clazz = fragmentClazz,
                args = arguments,
                animationType = slideInTransition ?: AnimationType.RIGHT_IN_RIGHT_OUT
            ).i(step.getStepCanonicalName())
                .k()
            backStackObservable.pushEntry(fragmentClazz)
        }
    }

}
