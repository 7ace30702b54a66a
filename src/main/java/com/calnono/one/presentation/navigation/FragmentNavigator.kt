/*
 * Drives fragment navigation through a FragmentManager that owners can swap at runtime. The add
 * and replace methods commit new transactions, and reset and popBackStack unwind the back stack.
 * Steps that touch fragmentManager are skipped when it is null. The pop, hide and replace paths
 * also return early while the manager is destroyed or has saved its state. Back-stack entries are
 * matched by name, which defaults to the fragment's canonical class name.
 */
package com.calnono.one.presentation.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.type.animation.AnimationType
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment
import app.common.view.replaceFragment
import app.common.view.replaceFragmentWithAnimation
import app.common.view.showDialogSafely
import app.common.view.showGoMessage

interface FragmentNavigator {

    val context: Context

    var fragmentManager: FragmentManager?

    val backStackHandler: BackStackChecker?
        get() = null

    val backStackCount: Int

    /**
     * A null manager yields false here, not true, because null == 0 is false.
     */
    val isBackStackEmpty: Boolean
        get() = fragmentManager?.backStackEntryCount == 0

    fun add(
        fragment: Class<out Fragment>,
        arguments: Bundle? = null,
        tag: String? = fragment.canonicalName,
        addToBackStack: Boolean = true
    ) {
        fragmentManager?.replaceFragment(
            backStackCount,
            fragment,
            arguments,
            tag,
            addToBackStack
        )?.commit()
    }

    fun showDialog(dialog: DialogFragment): Unit? =
        fragmentManager?.run {
            dialog.show(this, dialog::class.java.simpleName)
        }

    fun hideDialog(dialog: DialogFragment) {
        // Skipped while the manager is destroyed or has saved state, where committing a fragment
        // transaction throws an IllegalStateException.
        if (fragmentManager?.isFragmentManagerBusy == true) return
        fragmentManager?.let { fragmentManager ->
            dialog.showDialogSafely(fragmentManager)
        }
    }

    fun popBackStack() {
        if (fragmentManager?.isFragmentManagerBusy == true) return
        fragmentManager?.popBackStack()
    }

    /**
     * Linear scan of entry names. A null tag matches any entry that was pushed without a name.
     */
    fun containsFragment(fragmentTag: String?): Boolean {
        val fragmentManager = fragmentManager ?: return false
        return (0 until fragmentManager.backStackEntryCount).any {
            fragmentManager.getBackStackEntryAt(it).name == fragmentTag
        }
    }

    fun replace(
        fragment: Class<out Fragment>,
        arguments: Bundle? = null,
        animationType: AnimationType = AnimationType.RIGHT_IN_RIGHT_OUT,
        tag: String? = fragment.canonicalName,
        addToBackStack: Boolean = true
    ) {

        if (fragmentManager?.isFragmentManagerBusy == true) return

        // Any ShortlyFragment subclass is never committed. The user sees the message instead.
        if (ShortlyFragment::class.java.isAssignableFrom(fragment)) {
            context.showGoMessage()
            return
        }

        // A BackStackChecker, when present and non-empty, decides alone; otherwise
        // containsFragment scans the stack. Example with the default tag: stack [A, B, C] and
        // target B. The reset pops down to [A, B], then popBackStack removes B, so the new B lands
        // on [A]. Note that reset uses the class's canonical name even when a custom tag is given.
        if (backStackHandler?.hasBackStackEntries(fragmentManager) == true) {
            if (backStackHandler?.hasBackStackEntry(fragmentManager, tag) == true) {
                reset(fragment)
                popBackStack()
            }
        } else if (containsFragment(tag)) {
            reset(fragment)
            popBackStack()
        }

        fragmentManager?.replaceFragmentWithAnimation(
            backStackCount,
            fragment,
            arguments,
            animationType,
            tag,
            addToBackStack
        )?.commit()
    }

    /**
     * If the destination's name is on the stack, flags of 0 pop down to it and keep it. Otherwise,
     * a null name with POP_BACK_STACK_INCLUSIVE pops everything. Example: from [A, B, C], target B
     * gives [A, B], and target D gives [].
     */
    fun reset(destinationFragment: Class<out Fragment>? = null) {
        if (fragmentManager?.isFragmentManagerBusy == true) return
        val canonicalName = destinationFragment?.canonicalName
        val containsDestinationStack = containsFragment(canonicalName)
        if (containsDestinationStack) {
            fragmentManager?.popBackStack(canonicalName, 0)
        } else {
            fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

}
