/*
 * Gives a bound client read access to EvtaRelService's event and state flows and a way to cancel
 * the current code, looking the service up again on every access.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.os.Binder
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Binder that allows the client to monitor the BLIK code.
 */
class EvtaRelBinder internal constructor(private val service: WeakReference<EvtaRelService>) :
    Binder() {

    /**
     * The WeakReference keeps the binder from holding the service alive; once the service is
     * collected, this throws IllegalArgumentException.
     */
    private val serviceReference: EvtaRelService
        get() = requireNotNull(service.get())

    val availability: Flow<EvtaRelEvent>
        get() = serviceReference.events

    val codeState: StateFlow<EvtaRelState>
        get() = serviceReference.state

    fun refreshCode() {
        serviceReference.cancelCode()
    }
}
