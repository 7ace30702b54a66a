/*
 * Returns the same Fragment instance given at construction on every call.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.fragment.app.Fragment

class TorlaDexHomeFragmentFragmentProducer6(
    private val fragment: Fragment
) :
    () -> Fragment {

    override fun invoke(): Fragment = fragment

}
