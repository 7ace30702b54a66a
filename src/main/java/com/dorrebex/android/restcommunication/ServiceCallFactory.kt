/*
 * Turns a service class and a suspending call on it into a ResultOperation.
 */
package com.dorrebex.android.restcommunication

interface ServiceCallFactory<CALL> {

    fun <PARAM, SERVICE, RESULT> createOperation(
        service: Class<SERVICE>,
        serviceCall: suspend SERVICE.(PARAM) -> CALL
    ): ResultOperation<PARAM, RESULT>
}
