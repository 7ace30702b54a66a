/*
 * Single-method callback that delivers the new ServicesState through onPresentationStateChanged.
 */
package interaction.callbacks

import com.zennotor.vcc.android.business.ServicesState

interface PresentationStateListener {
    fun onPresentationStateChanged(presentationState: ServicesState)
}
