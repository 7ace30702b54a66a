/*
 * Binds a lifecycle owner to the code service and exposes the service's flows to its UI. The
 * connection callbacks put the current binder, or null, into serviceState, and both public flows
 * follow whichever binder is there; binding starts with the owner and is released in onDestroy.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calnono.one.pl.blik.ui.features.code.service.BlikState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

internal class BlikV2CodeServiceConnection(private val context: Context) :
    ServiceConnection, DefaultLifecycleObserver {

    private val serviceState = MutableStateFlow<BlikV2CodeBinder?>(null)

    /**
     * Nulls are dropped, so collectors wait for the first binder and switch to a new binder's flow
     * when one arrives.
     */
    val state: Flow<EvtaRelState> = serviceState
        .filterNotNull()
        .flatMapLatest { it.getState() }

    val events: Flow<BlikState> = serviceState
        .filterNotNull()
        .flatMapLatest { it.getEvents() }

    fun stopCode() {
        // Does nothing while unbound.
        serviceState.value?.stopCode()
    }

    // Binds to the code service; the binding is released in onDestroy.
    override fun h(owner: LifecycleOwner) {
        context.bindService(
            Intent(context, BlikV2CodeService::class.java),
            this,
            Context.BIND_AUTO_CREATE,
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder passes as null; any other binder type throws ClassCastException.
        serviceState.value = service as BlikV2CodeBinder?
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        serviceState.value = null
    }
}
