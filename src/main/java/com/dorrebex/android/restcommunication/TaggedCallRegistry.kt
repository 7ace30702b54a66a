/*
 * Lets callers start calls under a tag, subscribe to their events and cancel them by tag.
 */
package com.dorrebex.android.restcommunication

interface TaggedCallRegistry<EVENT, TAG, CALL> {

    fun subscribe(tag: TAG, action: (EVENT) -> Unit)

    fun cancel(tag: TAG)

    fun execute(tag: TAG, call: CALL)
}
