/*
 * Gives the hosting activity's ViewModelStore on demand, so any ViewModel kept there outlives this
 * fragment.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
