/*
 * Gives access to the StateRegistry an object uses as its state restorer.
 */
package com.dorrebex.android.toolkit.lifecycle

import eu.pelravex.android.lifecycle.StateRegistry

interface InstanceStateRestorerProvider{
    val stateRestorer: StateRegistry
}
