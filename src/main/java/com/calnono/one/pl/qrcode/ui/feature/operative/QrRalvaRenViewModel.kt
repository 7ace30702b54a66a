/*
 * Holds the QR flow's state and an event stream for the dialog, and is contributed to the app
 * scope's ViewModel multibinding.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import injection.config.AppScope
import app.qr.transfer.QrTransferData

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class QrRalvaRenViewModel @Inject constructor() : ViewModel() {

    private val eventChannel = Channel<Event>()
    /**
     * Each event reaches only one collector, and send suspends until it is received.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    var info: QrTransferData? = null
    var status: String = "N/A"

    fun reset() {
        // Restores the same defaults the fields start with.
        info = null
        status = "N/A"
    }
}
