/*
 * Dagger factory for OperativeFlowImpl: getInstance returns this singleton object, and get builds
 * a new instance on every call through createOperativeFlow.
 */
package operative.flow

import dagger.internal.Factory
import operative.flow.OperativeFlow.OperativeFlowImpl

object OperativeFlowFactory : Factory<OperativeFlowImpl> {
    @JvmStatic
    fun getInstance(): OperativeFlowFactory {
        return this
    }

    @JvmStatic
    fun createOperativeFlow(): OperativeFlowImpl {
        return OperativeFlowImpl()
    }

    override fun get(): OperativeFlowImpl {
        return createOperativeFlow()
    }
}
