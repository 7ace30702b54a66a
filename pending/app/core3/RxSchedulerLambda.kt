/*
 * Resolves an RxScheduler from the wrapped container's scope on every invocation and returns it
 * untyped.
 */
package app.core3

import reactive.RxScheduler

class RxSchedulerLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, RxScheduler::class, null)
    }
}
