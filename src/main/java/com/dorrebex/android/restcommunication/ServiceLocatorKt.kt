/*
 * Wraps any ServiceLocator in a CachingServiceProvider and returns it as a ServiceLocator.
 */
package com.dorrebex.android.restcommunication

fun ServiceLocator.asServiceLocator(): ServiceLocator = CachingServiceProvider(this)
