/*
 * Zero-argument function returning the fragment passed at construction, the same instance on each
 * call.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class InlinedViewModelsDefault6(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
