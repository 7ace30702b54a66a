/*
 * Builds OperationImpl instances whose executor call launches a coroutine in the given scope. The
 * coroutine gets the service from the ServiceLocator, runs the suspend serviceCall with the
 * parameter, and hands the returned call to the TaggedCallRegistry. Each operation uses the action
 * provider for its key and registers with the StateRegistry.
 */
package com.dorrebex.android.restcommunication

import actions.ActionProviderFactory
import com.dorrebex.android.restcommunication.results.ResultEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementation of KeyedServiceCallFactory that creates operations running
 * service calls in the given coroutine scope.
 *
 * @param <CALL> remote call wrapper type
 */
class OperationFactoryByKeyImpl<CALL : Any>(
    private val operationExecutor: TaggedCallRegistry<out ResultEvent<*>, String, CALL>,
    private val actionProvider: ActionProviderFactory,
    private val serviceProvider: ServiceLocator,
    private val stateRestorer: eu.pelravex.android.lifecycle.StateRegistry,
    private val coroutineScope: CoroutineScope,
) : KeyedServiceCallFactory<CALL> {
    override fun <PARAM, SERVICE, RESULT> createKeyedOperation(
        key: String,
        service: Class<SERVICE>,
        serviceCall: suspend (SERVICE, PARAM) -> CALL,
    ): Operation<PARAM, RESULT> {
        return OperationImpl(operationExecutor, { arg, s ->
            coroutineScope.launch {
                // Casting to Class<Any> meets getService's non-null bound; the instance is then
                // cast back to SERVICE unchecked.
                @Suppress("UNCHECKED_CAST")
                val serviceInstance = serviceProvider.getService(service as Class<Any>) as SERVICE
                val call = serviceCall(serviceInstance, arg)
                // s is the tag OperationImpl passes in, which is the key, so the operation's
                // subscription for that key receives the result.
                operationExecutor.execute(s, call)
            }
            },
            key,
            actionProvider.providerFor(key),
            stateRestorer
        )
    }
}
