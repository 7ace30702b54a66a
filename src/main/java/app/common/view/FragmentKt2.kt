/*
 * Fragment and FragmentManager helpers that build transactions with an optional tag, custom
 * animations and a back-stack entry. Other helpers show or dismiss dialogs only while the host
 * activity and manager can still take the change. The transaction builders return uncommitted
 * transactions, so callers must commit them.
 */
package app.common.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import android.os.Bundle
import com.calnono.one.presentation.type.animation.AnimationType
import navigation.AnimationIds

/**
 * Routes through the activity's back dispatcher, so enabled back callbacks get the event. It is
 * skipped when the fragment is not added, where requireActivity would throw.
 */
fun Fragment.popBackStackIfAdded() {
    if (isAdded) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

fun FragmentManager.hasBackStackEntries() = backStackEntryCount != 0

fun FragmentManager.hasFragments() = !fragments.isEmpty()

fun FragmentManager.replaceFragment(
    fragmentPlaceholder: Int,
    fragment: Class<out Fragment>,
    arguments: Bundle?,
    tag: String?,
    addToBackStack: Boolean
): FragmentTransaction {
    // Adds the fragment over whatever the container holds rather than replacing it. The tag
    // defaults to the class canonical name, but the back-stack entry uses the caller's tag, which
    // may be null.
    return beginTransaction()
        .add(
            fragmentPlaceholder,
            fragment,
            arguments,
            tag ?: fragment.canonicalName
        )
        .apply {
            if (addToBackStack) {
                this.addToBackStack(tag)
            }
        }
}

fun DialogFragment.dismissSafely() {
    // Dismissing after the state is saved throws IllegalStateException, so the call is skipped in
    // that case and while the activity is finishing or destroyed.
    if (!isActivityFinishing() && !isActivityDestroyed() && !isStateSaved) {
        dismiss()
    }
}

/**
 * Without an attached activity, this check and isActivityFinishing report false.
 */
@Suppress("DEPRECATION")
fun Fragment.isActivityDestroyed(): Boolean {
    return activity?.isDestroyed ?: false
}

fun Fragment.isActivityFinishing(): Boolean {
    return activity?.isFinishing ?: false
}

@Suppress("MagicNumber")
fun FragmentManager.replaceFragmentWithAnimation(
    fragmentPlaceholder: Int,
    fragment: Class<out Fragment>,
    arguments: Bundle? = null,
    animation: AnimationType = AnimationType.NONE,
    tag: String? = null,
    addToBackStack: Boolean = false
): FragmentTransaction {
    return beginTransaction()
        .setAnimation(animation)
        .replace(
            fragmentPlaceholder,
            fragment,
            arguments,
            tag ?: fragment.canonicalName
        )
        .apply {
            if (addToBackStack) {
                this.addToBackStack(tag)
            }
        }
}

/**
 * Ids are passed as enter, exit, popEnter and popExit, and NONE passes zeros, which means no
 * animation.
 */
fun FragmentTransaction.setAnimation(animation: AnimationType) = apply {
    when (animation) {
        AnimationType.RIGHT_IN_LEFT_OUT -> setCustomAnimations(
            AnimationIds.rightInEnter,
            AnimationIds.rightInExit,
            AnimationIds.rightInEnter,
            AnimationIds.rightInExit
        )
        AnimationType.RIGHT_IN_RIGHT_OUT -> setCustomAnimations(
            AnimationIds.rightInEnter,
            AnimationIds.rightInExit,
            AnimationIds.rightOutPopEnter,
            AnimationIds.rightOutPopExit
        )
        AnimationType.DOWN_IN -> setCustomAnimations(
            AnimationIds.downInEnter,
            AnimationIds.downInExit,
            AnimationIds.downInExit,
            AnimationIds.downInPopExit
        )
        AnimationType.DOWN_IN_DOWN_OUT -> setCustomAnimations(
            AnimationIds.downInEnter,
            AnimationIds.downOutExit,
            AnimationIds.downInEnter,
            AnimationIds.downOutExit
        )
        AnimationType.NONE -> setCustomAnimations(0, 0, 0, 0)
    }
}

fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager?) {
    if (fragmentManager == null) {
        return
    }

    // Skipped while the activity is changing configuration or finishing, or while the manager is
    // destroyed or has saved state. The dialog tag is the class canonical name.
    if (activity?.isChangingConfigurations == true ||
        isActivityFinishing() ||
        fragmentManager.isDestroyed ||
        fragmentManager.isStateSaved
    ) {
        return
    }

    show(fragmentManager, javaClass.canonicalName)
}
