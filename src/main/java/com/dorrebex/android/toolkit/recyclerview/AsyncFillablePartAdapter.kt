/*
 * Extends FillablePartAdapter with a suspending execute that takes items, a diff dispatcher and a
 * hook.
 */
package com.dorrebex.android.toolkit.recyclerview

import kotlinx.coroutines.CoroutineDispatcher

interface AsyncFillablePartAdapter<E> : FillablePartAdapter<E> {

    suspend fun execute(items: List<E>, diffDispatcher: CoroutineDispatcher, beforeUpdate: () -> Unit = {})

}
