/*
 * Binds to EvtaRelService for the lifetime of a LifecycleOwner and republishes the binder's flows.
 * The binder is stored in serviceFlow when connected and replaced with null when disconnected.
 * codeState and availability follow the current binder's flows, so collectors started before
 * binding simply wait. The object must be added as a lifecycle observer so that onCreate binds
 * before onDestroy unbinds.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class EvtaRelServiceConnection(private val context: Context) : ServiceConnection,
    DefaultLifecycleObserver {

    private val serviceFlow = MutableStateFlow<EvtaRelBinder?>(null)

    /**
     * flatMapLatest cancels collection of the previous binder's flow when a new binder arrives;
     * null values are filtered out and never reach collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val codeState: Flow<EvtaRelState> =
        serviceFlow.filterNotNull().flatMapLatest { it.codeState }

    @OptIn(ExperimentalCoroutinesApi::class)
    val availability: Flow<EvtaRelEvent> =
        serviceFlow.filterNotNull().flatMapLatest { it.availability }

    /**
     * Does nothing while no binder is connected.
     */
    fun refreshCode() {
        serviceFlow.value?.refreshCode()
    }

    // Lifecycle callback that binds to EvtaRelService
    override fun onCreate(owner: LifecycleOwner) {
        context.bindService(Intent(context, EvtaRelService::class.java), this, 0 or 1)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The cast assumes a local binder from the same process; any other IBinder would throw
        // ClassCastException.
        serviceFlow.value = service as EvtaRelBinder
    }

    override fun onServiceDisconnected(name: ComponentName) {
        serviceFlow.value = null
    }
}
