/*
 * Exposes a ShareableManager and turns it into a ShareCallback. The factory's lambda reads
 * provider.shareableManager only when sharing happens, so a lateinit manager only needs to be set
 * by then.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

import share.ShareableManager

interface ShareableProvider {

    val shareableManager: ShareableManager

    object ShareCallbackFactory {
        fun createShareCallback(provider: ShareableProvider): ShareCallback {
            return ShareCallback { shareableText ->
                provider.shareableManager.shareText(shareableText)
            }
        }
    }
}
