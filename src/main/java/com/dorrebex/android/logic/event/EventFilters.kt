@file:JvmName("EventFilters")

package com.dorrebex.android.logic.event

/**
 * A filter that lets every event through (the shared [AcceptAllFilter]).
 */
fun <E> accept(): EventFilter<E> = AcceptAllFilter.getInstance()
