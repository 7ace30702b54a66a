/*
 * Binder that forwards flows and stop requests to a weakly held service, so clients holding it do
 * not keep the service alive.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.os.Binder
import com.calnono.one.pl.blik.ui.features.code.service.BlikState
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class BlikV2CodeBinder(private val serviceRef: WeakReference<BlikV2CodeService>) :
    Binder() {
    /**
     * Throws once the service has been collected.
     */
    private val service get() = requireNotNull(serviceRef.get())

    fun getState(): Flow<EvtaRelState> = service.effects
    fun getEvents(): StateFlow<BlikState> = service.state

    fun stopCode() = service.cancelAndFinish()
}
