/*
 * The zero-argument counterpart, which also returns a fresh RxSchedulerProvider on every call
 * through the shared INSTANCE.
 */
package app.core4

internal class RxSchedulerProviderSupplier : Function0<Any> {
    override fun invoke(): Any = RxSchedulerProvider()

    companion object {
        internal val INSTANCE: RxSchedulerProviderSupplier = RxSchedulerProviderSupplier()
    }
}
