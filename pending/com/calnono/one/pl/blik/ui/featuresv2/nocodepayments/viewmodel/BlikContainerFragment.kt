package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.fragment.app.Fragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikV2ContainerFragment

/**
 * Finds the container fragment of the current Fragment.
 *
 * @return The container fragment.
 */
fun Fragment.findContainerFragment(): Fragment {
    // Checks ancestors only, nearest first; the receiver itself never matches, and a missing
    // parent throws.
    return generateSequence(parentFragment) { it.parentFragment }
        .firstOrNull { it is BlikV2ContainerFragment }
        ?: throw IllegalStateException("Fragment is not attached to an container fragment")
}
