/*
 * Supplies a FragmentActivity's window, views, fragment manager, coroutine scope and result
 * launchers to logic classes through the base dependency contract. The activity is both the
 * component and the context, so each activity-specific member reads from it directly. The more
 * costly helpers are built through nonThreadSafeLazy from that same activity.
 */
package com.dorrebex.android.toolkit.logic

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.intents.DefaultActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.createDestroyNotifier
import com.dorrebex.android.toolkit.lifecycle.createInstanceStateRestorer
import com.dorrebex.android.toolkit.lifecycle.createLifecycleNotifier as createArchLifecycleNotifier
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.StateRegistry

open class ActivityLogicDependencies : BaseLogicDependencies<FragmentActivity> {

    /**
     * A null registry falls back to one created from the activity itself, so callers may pass null
     * to get the default.
     */
    constructor(
        context: FragmentActivity,
        instanceStateRestorer: StateRegistry?,
    ) : super(
        context,
        instanceStateRestorer ?: context.createInstanceStateRestorer(),
    )

    constructor(context: FragmentActivity) : super(context)

    override val viewProvider: () -> View by nonThreadSafeLazy {
        context.viewProvider()
    }

    override val viewDestroyNotifier: DestroyNotifier by nonThreadSafeLazy {
        lifecycleOwner.createDestroyNotifier()
    }

    override val activityResultLauncherFactory: ActivityResultLauncherFactory by nonThreadSafeLazy {
        DefaultActivityResultLauncherFactory(context)
    }

    override fun createLifecycleNotifier(component: FragmentActivity): LifecycleNotifier {
        return component.createArchLifecycleNotifier()
    }

    override fun isFinishing(component: FragmentActivity): Boolean {
        return component.isFinishing
    }

    /**
     * Reads the window at each call rather than capturing it at construction.
     */
    override val windowProvider: () -> Window = { context.window }

    override val context: FragmentActivity
        get() = component

    override val childFragmentManager: FragmentManager
        get() = context.supportFragmentManager

    /**
     * An activity has no separate view lifecycle, so its own lifecycleScope serves as the view
     * scope.
     */
    override val viewLifecycleCoroutineScope: LifecycleCoroutineScope
        get() = component.lifecycleScope
}
