/*
 * Extension helpers that let a Fragment add child fragments or swap itself out, find an enclosing
 * object of a given type, reach the host activity's action bar, window and keyboard, and fill in
 * its arguments. Except for the first addChildFragment overload, which runs its action at once,
 * the fragment-creating helpers return a ValueAction that calls the fragment factory only when
 * run. Parent lookup goes through reified inline wrappers that pass a Class to @PublishedApi
 * internal functions.
 */
package com.dorrebex.android.toolkit.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.getColorCompat
import com.dorrebex.android.toolkit.getDrawableCompat
import com.dorrebex.android.toolkit.hideKeyboard as hideActivityKeyboard

fun Fragment.addChildFragment(
    fragment: Fragment,
    containerId: Int,
    fragmentTag: String? = null,
) {
    // The finished fragment is wrapped in a lambda that ignores its input, and the action is
    // executed right away with null.
    addChildFragment({ _: Any? -> fragment }, containerId, fragmentTag).execute(null)
}

/**
 * Uses childFragmentManager, so the added fragment is nested inside this one.
 */
fun <T> Fragment.addChildFragment(
    fragment: (T) -> Fragment,
    containerId: Int,
    fragmentTag: String? = null,
): ValueAction<T> =
    SimpleFragmentAddAction(
        fragmentManager = childFragmentManager,
        fragmentTag = fragmentTag,
        creator = fragment,
        containerId = containerId,
    )

fun Fragment.addChildFragment(
    fragment: () -> Fragment,
    containerId: Int,
    fragmentTag: String? = null,
): ValueAction<Any> =
    addChildFragment({ _: Any -> fragment() }, containerId, fragmentTag)

inline fun <reified P> Fragment.findParent(): P? =
    findParentInternal(P::class.java)

inline fun <reified P> Fragment.parent(): P? =
    parentInternal(P::class.java)

/**
 * The nearest of the parent fragments, then the activity, that is of [type]; null when none is.
 */
@PublishedApi
internal fun <P> Fragment.findParentInternal(type: Class<P>): P? {
    // The walk goes nearest parent first, and the activity is tried only after no fragment
    // matched. For example, when parent A and activity B both match, the result is A.
    var parent = parentFragment
    while (parent != null) {
        if (type.isInstance(parent)) return type.cast(parent)
        parent = parent.parentFragment
    }
    return activity?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
}

/**
 * The direct parent (the parent fragment, or the activity for a top-level fragment) if it is of
 * [type], else null.
 */
@PublishedApi
internal fun <P> Fragment.parentInternal(type: Class<P>): P? =
    (parentFragment ?: activity)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

/**
 * This is null when detached or when the activity is not an AppCompatActivity, so helpers built on
 * supportActionBar do nothing then.
 */
val Fragment.appCompatActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

val Fragment.supportActionBar: ActionBar?
    get() = appCompatActivity?.supportActionBar

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
val Fragment.window: Window
    get() = requireActivity().window

fun Fragment.hideActionBar() {
    supportActionBar?.hide()
}

fun Fragment.hideBackArrow() {
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
}

fun Fragment.hideKeyboard() {
    activity?.hideActivityKeyboard()
}

val Fragment.isFinishing: Boolean
    get() = isRemoving || activity?.isFinishing ?: false

/**
 * childFragmentManager throws when there is no host, so the host is checked first.
 */
val Fragment.childFragmentManagerOrNull: FragmentManager?
    get() = if (host != null) {
        childFragmentManager
    } else {
        null
    }

fun Fragment.replaceThisWith(fragment: () -> Fragment): ValueAction<Any> =
    ValueAction {
        // Uses this fragment's id and tag in its own manager, and fragment() is called only when
        // the action runs.
        parentFragmentManager.replaceFragment(
            id,
            fragment(),
            tag,
        )
    }

fun Fragment.setActionBarBackground(background: (AppCompatActivity) -> Drawable?) {
    val activity = activity as AppCompatActivity
    activity.supportActionBar?.setBackgroundDrawable(background(activity))
}

fun Fragment.setActionBarBackgroundColor(@ColorRes backgroundColor: Int) {
    setActionBarBackground {
        it.getDrawableCompat(backgroundColor)
    }
}

fun Fragment.setActionBarTransparent() {
    setActionBarBackgroundColor(android.R.color.transparent)
}

fun Fragment.setDisplayHomeAsUpEnabled(enabled: Boolean = true) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
}

fun Fragment.setStatusBarColor(@ColorRes backgroundColor: Int) {
    activity?.run {
        window.apply {
            // The window must draw system bar backgrounds for statusBarColor to show. Nothing
            // happens while detached.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColorCompat(backgroundColor)
        }
    }
}

fun Fragment.showActionBar() {
    supportActionBar?.show()
}

inline fun <T : Fragment> T.withArguments(argSetup: Bundle.() -> Unit): T =
    apply {
        // A Bundle is created only when none exists, so earlier entries are kept and argSetup
        // always receives one.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.let(argSetup)
    }
