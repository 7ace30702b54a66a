/*
 * Singleton Dagger factory whose get() and create() each build a new PhoneTransferRequestMapper.
 */
package app.blik.mapper

import dagger.internal.Factory as e_2

object PaymentRequestFactory : e_2<PhoneTransferRequestMapper> {
    override fun get() = create()

    @JvmStatic
    fun instance(): PaymentRequestFactory = this

    @JvmStatic
    fun create() = PhoneTransferRequestMapper()
}
