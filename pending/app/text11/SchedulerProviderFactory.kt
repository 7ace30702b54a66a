/*
 * Returns a new SchedulerProviderImpl on each call, ignoring both arguments.
 */
package app.text11

object SchedulerProviderFactory : Function2<Any, Any?, SchedulerProviderImpl> {
    override fun invoke(container: Any, params: Any?): SchedulerProviderImpl {
        return SchedulerProviderImpl()
    }
}
