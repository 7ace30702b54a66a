/*
 * Reports whether the payment-app repository holds one fixed payment app type.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import app.core.result.Result2
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.api.PaymentAppRepository

class DevicePaymentAppChecker(
    private val selectedPaymentAppRepository: PaymentAppRepository
) {
    /**
     * Any result other than Result2.Success, including a failure, yields false.
     */
    fun isBankPaymentAppAvailable(): Boolean {
        return selectedPaymentAppRepository.getPaymentApp(PaymentAppType.SANTANDER) is Result2.Success
    }
}
