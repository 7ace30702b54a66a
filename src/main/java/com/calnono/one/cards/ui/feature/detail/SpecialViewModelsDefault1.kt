/*
 * A no-argument function that returns the same fragment it was constructed with on every call.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault1(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
