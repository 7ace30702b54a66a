/*
 * Contract for ending a session through one returned Completable.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import io.reactivex.Completable

interface SessionTerminator {
    fun terminate(): Completable
}
