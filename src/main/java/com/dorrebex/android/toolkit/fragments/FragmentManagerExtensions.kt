/*
 * Wraps common FragmentManager transactions (add with or without a container, replace, remove) and
 * lookups by type or tag in one-call helpers. The plain variants commit asynchronously, so the
 * change shows in fragments and tag lookups only after the transaction runs. The Now variants use
 * commitNow and are done on return. The findFragmentOrAdd family looks up the tag first and calls
 * its creator only on a miss, then hands the new fragment to one of the add helpers.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.addFragment(fragment: Fragment, tag: String? = null) {
    beginTransaction().let { transaction ->
        transaction.add(fragment, tag)
        transaction.commit()
    }
}

fun FragmentManager.addFragmentNow(fragment: Fragment, tag: String? = null) {
    beginTransaction().let { transaction ->
        transaction.add(fragment, tag)
        transaction.commitNow()
    }
}

fun FragmentManager.addFragmentOnce(
    @IdRes
    container: Int,
    fragment: () -> Fragment,
    tag: String? = null,
    beforeAdd: FragmentTransaction.() -> Unit = {},
) {
    // Adds only when the container is empty and, if a tag is given, no fragment carries it. The
    // fragment lambda is invoked only then, so nothing is built when the add is skipped.
    if (findFragmentById(container) == null && (tag == null || findFragmentByTag(tag) == null)) {
        addFragment(container, fragment(), tag, beforeAdd)
    }
}

inline fun <reified F : Fragment> FragmentManager.findFragmentOrAdd(tag: String, noinline creator: () -> F) =
    findFragmentOrAddWithCommit(tag, creator) { addFragment(it, tag) }

fun FragmentManager.addFragment(
    @IdRes
    container: Int,
    fragment: Fragment,
    tag: String? = null,
    beforeAdd: FragmentTransaction.() -> Unit = {},
) {
    // beforeAdd runs before add, so settings it makes on the transaction, such as animations,
    // apply to this add.
    beginTransaction().let { transaction ->
        transaction.beforeAdd()
        transaction.add(container, fragment, tag)
        transaction.commit()
    }
}

fun FragmentManager.addFragmentNow(
    @IdRes
    container: Int,
    fragment: Fragment,
    tag: String? = null,
) {
    beginTransaction().let { transaction ->
        transaction.add(container, fragment, tag)
        transaction.commitNow()
    }
}

inline fun <reified F : Fragment> FragmentManager.findFragmentOrAdd(
    tag: String,
    @IdRes
    container: Int,
    noinline creator: () -> F,
) = findFragmentOrAddWithCommit(tag, creator) { addFragment(container, it, tag) }

inline fun <reified F : Fragment> FragmentManager.findFragmentOrAddNow(tag: String, noinline creator: () -> F) =
    findFragmentOrAddWithCommit(tag, creator) { addFragmentNow(it, tag) }

/**
 * The class is instantiated by name only if addFragmentOnce goes on to add.
 */
fun FragmentManager.addFragmentOnce(
    @IdRes
    container: Int,
    fragmentClass: String,
    arguments: Bundle? = null,
    tag: String? = null,
    beforeAdd: FragmentTransaction.() -> Unit = {},
) = addFragmentOnce(container, { instantiate(fragmentClass, arguments) }, tag, beforeAdd)

/**
 * first() throws NoSuchElementException when no added fragment is a T; tryFindFragment returns
 * null instead.
 */
inline fun <reified T> FragmentManager.findFragment(): T = fragments.filterIsInstance<T>().first()

/**
 * The cast throws ClassCastException if the tagged fragment is not a T; a missing tag yields null.
 */
inline fun <reified T> FragmentManager.findByTag(tag: String) = findFragmentByTag(tag) as T?

inline fun <reified T> FragmentManager.findFragments() = fragments.filterIsInstance<T>()

fun FragmentManager.instantiate(fragmentClass: String, arguments: Bundle?) =
    fragmentFactory.instantiate(javaClass.classLoader, fragmentClass).apply {
        this.arguments = arguments
    }

fun FragmentManager.remove(fragment: Fragment) {
    beginTransaction().remove(fragment).commit()
}

inline fun <reified F : Fragment> FragmentManager.removeAll() {
    // Collects all matching fragments into one transaction and skips the commit entirely when none
    // match.
    fragments.filterIsInstance<F>()
        .takeIf { it.isNotEmpty() }
        ?.let { fragments ->
            beginTransaction().apply { fragments.forEach { remove(it) } }.commit()
        }
}

fun FragmentManager.removeAllowingStateLoss(fragment: Fragment) {
    // Still commits if the host state is already saved, at the cost that the removal may be
    // missing after that state is restored.
    beginTransaction().remove(fragment).commitAllowingStateLoss()
}

fun FragmentManager.replaceFragment(
    @IdRes
    containerId: Int,
    newFragment: Fragment,
    tag: String? = null,
) {
    beginTransaction().let { transaction ->
        transaction.replace(containerId, newFragment, tag)
        transaction.commit()
    }
}

fun FragmentManager.replaceFragmentWithFadeAnim(
    @IdRes
    containerId: Int,
    newFragment: Fragment,
    tag: String? = null,
) {
    beginTransaction().let { transaction ->
        transaction.setFadeAnimations().replace(containerId, newFragment, tag)
        transaction.commit()
    }
}

/**
 * Sets only the enter and exit animations, the platform fade in and fade out, for operations added
 * after it in the same transaction.
 */
fun FragmentTransaction.setFadeAnimations() = setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

fun FragmentManager.setFragmentFactory(factory: (ClassLoader, String) -> Fragment) {
    // Every fragment the manager later instantiates by class name goes through the lambda,
    // including the ones it recreates from saved state.
    fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            factory(classLoader, className)
    }
}

inline fun <reified T> FragmentManager.tryFindFragment(): T? = fragments.filterIsInstance<T>().firstOrNull()

inline fun <reified T> FragmentManager.tryFindByTag(tag: String) = findFragmentByTag(tag) as? T

/** Returns the fragment with [tag], or creates it and hands it to [commit] when none is found. */
fun <F : Fragment> FragmentManager.findFragmentOrAddWithCommit(
    tag: String,
    creator: () -> F,
    commit: FragmentManager.(Fragment) -> Unit,
) = (findFragmentByTag(tag) as F?)
    ?: creator().also { commit(it) }
