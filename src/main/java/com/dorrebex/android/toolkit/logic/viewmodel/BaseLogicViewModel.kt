/*
 * Base ViewModel that ties its logic's lifetime to its own: clearing it fires destroyNotifier, and
 * coroutineScope hands out viewModelScope, which is cancelled on clear.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrebex.android.base.interfaces.ActionCollector
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import com.dorrebex.android.toolkit.lifecycle.DestroyNotifierProvider
import com.dorrebex.android.toolkit.logic.WithLogicSetup
import kotlinx.coroutines.CoroutineScope
import eu.pelravex.android.lifecycle.DestroyDispatcher
import eu.pelravex.android.lifecycle.DestroyNotifier

abstract class BaseLogicViewModel<LOGIC>() : ViewModel(), DestroyNotifierProvider,
    WithLogicSetup<LOGIC, ActionCollector>,
    CoroutineScopeProvider {
    private val simpleDestroyNotifier = DestroyDispatcher()
    /**
     * Exposed only as the DestroyNotifier type, so listeners can subscribe, but only onCleared
     * fires onDestroy.
     */
    override val destroyNotifier: DestroyNotifier = simpleDestroyNotifier

    override fun onCleared() {
        super.onCleared()
        simpleDestroyNotifier.onDestroy()
    }

    override val coroutineScope: CoroutineScope
        get() {
          return  viewModelScope
        }
}
