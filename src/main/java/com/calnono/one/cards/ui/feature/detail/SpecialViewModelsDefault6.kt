/*
 * A no-argument function that hands back the fragment passed to its constructor, the same instance
 * each time.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault6(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
