/*
 * Declares a single cancel operation shared by cancellable actions, consumers and result actions.
 */
package com.dorrebex.android.base.interfaces

interface Cancellable {

    fun cancel()
}
