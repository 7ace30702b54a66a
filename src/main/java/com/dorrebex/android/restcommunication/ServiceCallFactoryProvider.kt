/*
 * Supplies the ServiceCallFactory that builds operations for the CALL type.
 */
package com.dorrebex.android.restcommunication

interface ServiceCallFactoryProvider<CALL> {
    fun getServiceCallFactory(): ServiceCallFactory<CALL>
}
