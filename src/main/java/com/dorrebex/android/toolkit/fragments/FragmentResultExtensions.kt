/*
 * Helpers around the fragment result API, keyed either by an explicit request key or by the
 * fragment's own tag.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult

fun Fragment.setChildFragmentResultListener(requestKey: String, listener: FragmentResultListener) {
    // Registering on childFragmentManager with this fragment as owner means only results set by
    // child fragments arrive, and only while this fragment is at least STARTED.
    childFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

inline fun Fragment.setFragmentResultForTag(result: Bundle.() -> Unit) {
    // Throws IllegalArgumentException for an untagged fragment; the parent must listen under the
    // same tag string.
    setFragmentResult(requireNotNull(tag) { "Fragment tag must not be null" }, Bundle().apply(result))
}
