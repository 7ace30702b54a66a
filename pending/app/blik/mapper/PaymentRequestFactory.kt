package app.blik.mapper

import aW.e_2

/**
 * get() and create() both return a new PhoneTransferRequestMapper on every call.
 */
object PaymentRequestFactory : e_2<PhoneTransferRequestMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): PaymentRequestFactory = this

    @JvmStatic
    fun create() = PhoneTransferRequestMapper()
}
