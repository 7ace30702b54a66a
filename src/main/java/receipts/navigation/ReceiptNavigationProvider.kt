/*
 * Singleton factory that creates a new ReceiptNavigationHandler on every get() call; instance()
 * returns the singleton itself.
 */
package receipts.navigation

import dagger.internal.Factory

@Suppress("UNUSED")
object ReceiptNavigationProvider : Factory<ReceiptNavigationHandler> {
    @JvmStatic
    fun instance(): ReceiptNavigationProvider {
        return this
    }

    @JvmStatic
    fun create(): ReceiptNavigationHandler {
        return ReceiptNavigationHandler()
    }

    override fun get(): ReceiptNavigationHandler {
        return create()
    }
}
