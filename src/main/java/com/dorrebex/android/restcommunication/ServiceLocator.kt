/*
 * Returns a non-null service instance for a requested class.
 */
package com.dorrebex.android.restcommunication

interface ServiceLocator {

    fun <T : Any> getService(type: Class<T>): T
}
