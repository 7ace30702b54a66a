package app.bravino

import com.zennotor.vcc.android.feature.bravino.BraviNoState

/**
 * Receives the new BraviNoState each time it changes.
 */
interface BraviNoStateListener {
    fun onBraviNoStateChanged(braviNoState: BraviNoState)
}
