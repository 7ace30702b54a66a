/*
 * Defines the single operation for accepting a plain no-argument lambda as an action to collect.
 */
package com.dorrebex.android.base.interfaces

interface ActionCollector {

    fun add(action: () -> Unit)
}
