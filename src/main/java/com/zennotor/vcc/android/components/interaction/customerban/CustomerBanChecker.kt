/*
 * Contract for asking, asynchronously, whether the current customer may start an interaction.
 */
package com.zennotor.vcc.android.components.interaction.customerban

import app.sentinel.SealedBase
import io.reactivex.Single

interface CustomerBanChecker {
    fun checkCustomerAllowed(): Single<SealedBase>
}
