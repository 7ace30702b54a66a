/*
 * Supplies SplitPaymentSuccessViewModel through Dagger's Factory interface. Both get() and
 * createViewModel() build a new instance with no arguments, and getInstance() returns this single
 * object.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success

import dagger.internal.Factory

object SplitPaymentSuccessViewModelFactory :
    Factory<SplitPaymentSuccessViewModel> {

    override fun get(): SplitPaymentSuccessViewModel {
        return createViewModel()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun createViewModel(): SplitPaymentSuccessViewModel {
        return SplitPaymentSuccessViewModel()
    }
}
