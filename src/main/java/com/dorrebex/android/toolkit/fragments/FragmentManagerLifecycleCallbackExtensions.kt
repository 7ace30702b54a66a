/*
 * Registers FragmentLifecycleCallbacks that forward one lifecycle event to a lambda. The OfType
 * variants pass on only fragments of type F. The callback object is not returned, so it cannot be
 * unregistered later. With recursive set, fragments of nested child managers are reported too.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.onFragmentCreated(recursive: Boolean, action: (Fragment) -> Unit) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            action(f)
        }
    }, recursive)
}

fun FragmentManager.onFragmentPaused(recursive: Boolean, action: (Fragment) -> Unit) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            action(f)
        }
    }, recursive)
}

inline fun <reified F> FragmentManager.onFragmentPausedOfType(
    recursive: Boolean,
    crossinline action: (F) -> Unit,
) {
    // Fragments of other types are dropped here, after the shared paused callback has fired.
    onFragmentPaused(recursive) { if (it is F) action(it) }
}

inline fun <reified F> FragmentManager.onFragmentPreCreatedOfType(
    recursive: Boolean,
    crossinline action: (F) -> Unit,
) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        // Fires before the fragment's own onCreate, whereas onFragmentCreated fires after it.
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is F) action(f)
        }
    }, recursive)
}

fun FragmentManager.onFragmentResumed(recursive: Boolean, action: (Fragment) -> Unit) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            action(f)
        }
    }, recursive)
}
