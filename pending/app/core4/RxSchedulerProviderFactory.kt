/*
 * Creates a new RxSchedulerProvider on each call, ignoring both arguments, and SchedulerModule
 * registers it as a Single definition.
 */
package app.core4

internal class RxSchedulerProviderFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = RxSchedulerProvider()

    companion object {
        internal val INSTANCE: RxSchedulerProviderFactory = RxSchedulerProviderFactory()
    }
}
