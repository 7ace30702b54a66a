/*
 * Creates destroy notifiers bound either to a lifecycle owner or to a fragment's view lifecycle.
 * For fragments, a forever-observer on viewLifecycleOwnerLiveData attaches the same notifier to
 * each new view lifecycle, so it fires on every view destruction. The overload taking a shorter
 * notifier removes that wiring once the shorter notifier is destroyed.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import eu.pelravex.android.lifecycle.DestroyNotifier

fun Fragment.createViewDestroyNotifier(): DestroyNotifier {
    return createViewDestroyNotifierInner().first
}

fun Fragment.createViewDestroyNotifier(shorterDestroyNotifier: DestroyNotifier): DestroyNotifier {
    val (notifier, observer) = this.createViewDestroyNotifierInner()
    shorterDestroyNotifier.registerOnDestroyListener {
        // stop following changes of the view lifecycle owner
        viewLifecycleOwnerLiveData.removeObserver(observer)
        // viewLifecycleOwner throws when the fragment has no view, so the detach runs only while a
        // view exists.
        if (view != null) {
            // detach the notifier from the current view lifecycle
            viewLifecycleOwner.lifecycle.removeObserver(notifier)
        }
    }
    return notifier
}

fun LifecycleOwner.createDestroyNotifier(): DestroyNotifier {
    return innerDestroyNotifier()
}

private fun Fragment.createViewDestroyNotifierInner(): Pair<ArchLifecycleDestroyNotifier, Observer<LifecycleOwner?>> {
    val nestedDestroyNotifier = ArchLifecycleDestroyNotifier()
    // Null owners are skipped, and each non-null one gets the same notifier added.
    val viewDestroyNotifierRemover = Observer<LifecycleOwner?> { lifecycleOwner ->
        lifecycleOwner?.lifecycle?.addObserver(nestedDestroyNotifier)
    }

    // observeForever has no owner, so this observer stays until it is removed, and only the
    // overload with a shorter notifier removes it.
    viewLifecycleOwnerLiveData.observeForever(viewDestroyNotifierRemover)

    return nestedDestroyNotifier to viewDestroyNotifierRemover
}

private fun LifecycleOwner.innerDestroyNotifier(): ArchLifecycleDestroyNotifier {
    val nestedDestroyNotifier = ArchLifecycleDestroyNotifier()
    lifecycle.addObserver(nestedDestroyNotifier)
    return nestedDestroyNotifier
}
