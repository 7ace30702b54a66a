/*
 * A stateless Dagger Factory singleton that returns a new MobileAuthStatusHandler, with a no-op
 * callback, on every get call.
 */
package app.pl.mobileauth

import dagger.internal.Factory

object MobileAuthStatusHandlerFactory : Factory<MobileAuthStatusHandler> {
    override fun get(): MobileAuthStatusHandler = createHandler()

    @JvmStatic
    fun create(): MobileAuthStatusHandlerFactory = this

    @JvmStatic
    fun createHandler(): MobileAuthStatusHandler = MobileAuthStatusHandler()
}
