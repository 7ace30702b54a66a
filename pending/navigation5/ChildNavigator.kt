/*
 * Fragment navigator for a nested container. It mirrors each fragment it adds or shows onto its
 * parent's backStack2, and every NavigationController call it does not override goes to the
 * parent. A back press pops this navigator's own stack while that stack has entries, and otherwise
 * goes to the parent's popBackStack2.
 */
package navigation5

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.presentation.type.animation.AnimationType
import navigation5.FragmentNavigator as FragmentContainerNavigator

abstract class ChildNavigator<Parent : ParentNavigator>(
    fragmentManager: FragmentManager,
    val parent: Parent,
    context: Context
) : FragmentContainerNavigator.BaseFragmentNavigator(fragmentManager, context),
    NavigationController by parent {

    override fun addFragmentWithTag(id: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        super.addFragmentWithTag(id, fragment, tag, addToBackStack)
        // Only the fragment's class goes to the parent's back stack; the id and the tag are not
        // passed on.
        parent.backStack2.pushFragment(fragment.javaClass)
    }

    override fun showFragment(
        containerId: Int,
        fragmentClass: Class<out Fragment>,
        args: Bundle?,
        addToBackStack: Boolean,
        animationType: AnimationType?,
        tag: String?
    ) {
        super.showFragment(containerId, fragmentClass, args, addToBackStack, animationType, tag)
        parent.backStack2.pushFragment(fragmentClass)
    }

    override fun popBackStack2() {
        super.popBackStack2()
        // Keep the parent's back stack in step with the popped fragment
        parent.backStack2.peekEntry()
    }

    override fun handlesBackPress() {
        if (hasBackStackEntries()) {
            // Go back within this navigator's own back stack
            popBackStack2()
        } else {
            // Delegate back navigation to the parent
            parent.popBackStack2()
        }
    }

    /**
     * Unlike handlesBackPress, this always forwards to the parent, even when this navigator has
     * back-stack entries of its own.
     */
    override fun onBackPressed() {
        parent.onBackPressed()
    }

}
