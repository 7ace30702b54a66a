@file:JvmName("ActionSourceExtensions")

package com.dorrebex.android.restcommunication.results

import action.provider.ActionProviderSource
import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.logic.event.EventSource

/**
 * The finished actions of the provider this source hands out.
 */
fun ActionProviderSource.actionDispatcher(): EventSource<ActionFinished<*, *>> =
    provideActionProvider().actionDispatcher()
