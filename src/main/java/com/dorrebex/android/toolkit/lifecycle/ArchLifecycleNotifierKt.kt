/*
 * Wires activities and fragments to LifecycleEvent propagators. An activity gets a single
 * ActivityLifecycleNotifier observer, while a fragment gets fragment-manager callbacks plus an
 * ArchLifecycleNotifier on its own lifecycle. The getOrCreate variants return the component itself
 * when it already is a LifecycleNotifier. Parent-creation observers are added to the nearest
 * parent lifecycle and paired with an UnregisterOnDestroyLifecycleObserver on the fragment's own
 * lifecycle.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.logic.event.EventPropagator
import eu.pelravex.android.lifecycle.LifecycleEvent
import eu.pelravex.android.lifecycle.SafeCycleNotifier

fun FragmentActivity.createLifecycleNotifier(): SimpleLifecycleNotifier {
    val notifier = SimpleLifecycleNotifier()
    // Each call creates and registers a separate notifier.
    registerLifecycleListener(notifier)
    return notifier
}

fun Fragment.createLifecycleNotifier(): SimpleLifecycleNotifier {
    val notifier = SimpleLifecycleNotifier()
    registerLifecycleListener(notifier)
    return notifier
}

/**
 * When the fragment itself implements LifecycleNotifier, no observers are added.
 */
fun Fragment.getOrCreateLifecycleNotifier(): LifecycleNotifier {
    return when (this) {
        is LifecycleNotifier -> this
        else -> createLifecycleNotifier()
    }
}

fun FragmentActivity.getOrCreateLifecycleNotifier(): LifecycleNotifier {
    return when (this) {
        is LifecycleNotifier -> this
        else -> createLifecycleNotifier()
    }
}

fun FragmentActivity.registerLifecycleListener(simpleLifecycleNotifier: EventPropagator<in LifecycleEvent>) {
    lifecycle.addObserver(ActivityLifecycleNotifier(simpleLifecycleNotifier, this))
}

fun Fragment.registerLifecycleListener(simpleLifecycleNotifier: EventPropagator<in LifecycleEvent>) {
    // parentFragmentManager throws if the fragment is not attached. The false argument excludes
    // callbacks for fragments nested deeper than this manager's direct children.
    parentFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleNotifier(this, simpleLifecycleNotifier), false)
    lifecycle.addObserver(ArchLifecycleNotifier(simpleLifecycleNotifier))
}

/**
 * Rejestruje obserwatora na cyklu życia rodzica (fragmentu nadrzędnego albo, gdy go brak, aktywności).
 * Obserwator jest wyrejestrowywany, gdy fragment zostanie zniszczony.
 */
fun Fragment.registerOnAllParentsCreatedObserver(onAllParentsCreatedObserver: LifecycleObserver) {
    val parentLifecycle: Lifecycle
    val observer: LifecycleObserver
    parentFragment.let {
        if (it == null) {
            // requireActivity throws when the fragment is not attached.
            parentLifecycle = requireActivity().lifecycle
            // Without a parent fragment, the observer is added to the activity's lifecycle unwrapped.
            observer = onAllParentsCreatedObserver // passthrough
        } else {
            parentLifecycle = it.lifecycle
            // With a parent fragment, the observer is wrapped in a ParentOnCreateObserver that is
            // given that parent.
            observer = ParentOnCreateObserver(it, onAllParentsCreatedObserver)
        }
    }
    parentLifecycle.addObserver(observer)
    // Ties removal from the parent lifecycle to this fragment's own lifecycle.
    this.lifecycle.addObserver(UnregisterOnDestroyLifecycleObserver(parentLifecycle, observer))
}

fun Fragment.registerOnAllParentsCreatedObserver(onAllParentsCreatedObserver: () -> Unit) {
    // The lambda is wrapped in an OnCreatedObserver before registration.
    this.registerOnAllParentsCreatedObserver(OnCreatedObserver(onAllParentsCreatedObserver))
}

/**
 * When the argument is omitted, the default creates and registers a new notifier on every call.
 */
fun Fragment.createSafeLifecycleNotifier(lifecycleNotifier: LifecycleNotifier =
    createLifecycleNotifier()): SafeCycleNotifier {
    return SimpleSafeLifecycleNotifier(lifecycleNotifier)
}



fun LifecycleNotifier.getOrCreateLifecycleOwner(): LifecycleOwner {
    // Returns the notifier itself when it already is a LifecycleOwner, and otherwise creates a new
    // LifecycleOwnerFromNotifier on each call.
    return (this as? LifecycleOwner) ?: LifecycleOwnerFromNotifier(this)
}
