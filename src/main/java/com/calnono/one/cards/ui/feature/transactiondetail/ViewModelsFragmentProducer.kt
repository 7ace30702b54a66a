/*
 * Returns the same fragment instance on every call.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.fragment.app.Fragment

public class ViewModelsFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
