/*
 * Dagger factory object for NoOpBudgetCallbacks; get and createObserver each build a new instance,
 * and getInstance returns this object.
 */
package app.di.observer

import dagger.internal.Factory as e_2

public object NoOpBudgetCallbacksFactory : e_2<NoOpBudgetCallbacks> {
    public override fun get(): NoOpBudgetCallbacks = createObserver()

    @JvmStatic
    public fun getInstance(): NoOpBudgetCallbacksFactory = NoOpBudgetCallbacksFactory

    @JvmStatic
    public fun createObserver(): NoOpBudgetCallbacks = NoOpBudgetCallbacks()
}
