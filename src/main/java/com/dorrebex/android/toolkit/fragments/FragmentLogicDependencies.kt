/*
 * Adapts a Fragment to the BaseLogicDependencies contract. Logic code reaches the hosting
 * activity, its window, the child fragment manager, the fragment's view, the view-lifecycle
 * coroutine scope and the lifecycle notifiers through this one object. The view provider,
 * view-destroy notifier and activity-result launcher factory are built from the fragment inside
 * nonThreadSafeLazy holders and read through their value. The other members ask the fragment again
 * on each read.
 */
package com.dorrebex.android.toolkit.fragments

import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.coroutines.viewLifecycleScope
import com.dorrebex.android.toolkit.intents.createActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.createLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.createViewDestroyNotifier
import com.dorrebex.android.toolkit.logic.BaseLogicDependencies
import com.dorrebex.android.toolkit.logic.viewProvider

class FragmentLogicDependencies(
    fragment: Fragment,
) : BaseLogicDependencies<Fragment>(fragment) {

    private val viewProviderLazy = nonThreadSafeLazy { component.viewProvider() }
    private val viewDestroyNotifierLazy = nonThreadSafeLazy { component.createViewDestroyNotifier() }
    private val activityResultLauncherFactoryLazy = nonThreadSafeLazy { component.createActivityResultLauncherFactory() }

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached, so read
     * this only between attach and detach.
     */
    override val context: FragmentActivity
        get() = component.requireActivity()

    override val activityResultLauncherFactory get() = activityResultLauncherFactoryLazy.value

    override fun createLifecycleNotifier(component: Fragment) = component.createLifecycleNotifier()

    override fun isFinishing(component: Fragment) = component.isFinishing

    override val childFragmentManager get() = component.childFragmentManager

    override val viewDestroyNotifier get() = viewDestroyNotifierLazy.value

    override val viewLifecycleCoroutineScope get() = component.viewLifecycleScope

    override val viewProvider: () -> View? get() = viewProviderLazy.value

    /**
     * The lambda is created once but reads context on every call, so it returns the current
     * activity's window and needs the fragment to be attached.
     */
    override val windowProvider: () -> Window = { context.window }
}
