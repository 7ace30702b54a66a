/*
 * A contract for registering a callback that takes a pair of strings. The Impl is contributed
 * through Anvil as the PairCallbackHandler binding in AppScope.
 */
package com.calnono.one.jallarel.ui.feature.webview

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlin.Pair

interface PairCallbackHandler {

    fun registerCallback(callBack: (Pair<String, String>) -> Unit)

    @AppScope
    @ContributesBinding(AppScope::class)
    class PairCallbackHandlerImpl : PairCallbackHandler {
        override fun registerCallback(callBack: (Pair<String, String>) -> Unit) {
            // Default binding ignores the callback.
        }
    }
}
