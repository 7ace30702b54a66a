/*
 * Listener exposing an Rx subject into which MivoZa events are pushed.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

import io.reactivex.subjects.Subject
import app.vallerel.events.MivoZaEvent

interface OlpEventListener {
    val eventSubject: Subject<MivoZaEvent>
}
