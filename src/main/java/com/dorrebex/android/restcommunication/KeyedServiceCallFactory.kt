/*
 * Builds an Operation from a string key, a service class and a suspending call on that service.
 */
package com.dorrebex.android.restcommunication

interface KeyedServiceCallFactory<CALL> {

    fun <PARAM, SERVICE, RESULT> createKeyedOperation(
        key: String,
        service: Class<SERVICE>,
        serviceCall: suspend SERVICE.(PARAM) -> CALL
    ): Operation<PARAM, RESULT>
}
