/*
 * Returns the same Fragment given at construction on every call.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
