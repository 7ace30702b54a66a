/*
 * Function object that always returns the fragment it was built with.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.fragment.app.Fragment

private class GartaVoPinFragmentOwnerProducer(private val receiver: Fragment) :
    () -> Fragment {

    override operator fun invoke(): Fragment = receiver

}
