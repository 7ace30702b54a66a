/*
 * Implements ServiceCallFactory on top of a KeyedServiceCallFactory, computing each operation's
 * key from the service class with tagGenerator.
 */
package com.dorrebex.android.restcommunication

class TaggedServiceCallFactory<CALL>(
    private val operationFactoryByKey: KeyedServiceCallFactory<CALL>,
    private val tagGenerator: Class<*>.() -> String
) : ServiceCallFactory<CALL> {
    override fun <PARAM, SERVICE, RESULT> createOperation(
        service: Class<SERVICE>,
        serviceCall: suspend SERVICE.(PARAM) -> CALL
    ): ResultOperation<PARAM, RESULT> {
        // Operations for the same service class therefore get the same key.
        return operationFactoryByKey.createKeyedOperation(service.tagGenerator(), service, serviceCall)
    }
}
