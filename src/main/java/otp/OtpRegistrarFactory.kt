/*
 * Resolves the reader registry from its Provider on each get() and builds a new OtpRegistrarImpl
 * with it. create and newRegistrar are static entry points.
 */
package otp

import dagger.internal.Factory
import javax.inject.Provider
import sms.otp.OtpReaderRegistry

class OtpRegistrarFactory(
    private val factory: Provider<OtpReaderRegistry>,
) : Factory<OtpRegistrarImpl> {
    override fun get() = newRegistrar(factory.get())

    companion object {
        @JvmStatic
        fun create(factory: Provider<OtpReaderRegistry>) = OtpRegistrarFactory(factory)

        @JvmStatic
        fun newRegistrar(otpReaderFactory: OtpReaderRegistry) = OtpRegistrarImpl(otpReaderFactory)
    }
}
