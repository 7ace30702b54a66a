/*
 * Contract for screens that react to the end of an operative flow. OapHostDefaults subscribes a
 * host's stateCollector on the view lifecycle and maps each state to one host callback. Its no-op
 * defaults leave the actual reactions to the host.
 */
package com.calnono.one.pl.ui.operative

import androidx.fragment.app.Fragment
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapState
import com.calnono.one.storage.oap.OapStateCollector
import util.extensions.logTag
import app.logging4.Logger2 as Logger

interface OapHost {

    fun onOapClosed()

    fun onOapFinished()

    fun navigateTo(destination: InternalNavigation?)
    fun navigateToUrl(relativeUrl: String)
    val stateCollector: OapStateCollector
    val navigator: NavigationCommands

    object OapHostDefaults {
        fun observeState(host: OapHost, fragment: Fragment) {
            // OperativeAbandon goes to navigateToUrl, with a null URL turned into "". OapCancel
            // goes to navigateTo, OapFailure to onOapFinished and Empty to onOapClosed, while
            // other states do nothing. The log line runs after every delivered state, matched or
            // not.
            host.stateCollector.collectAndResetState(
                owner = fragment.viewLifecycleOwner
            ) { state ->
                when (state) {
                    is OapState.OperativeAbandon -> host.navigateToUrl(state.relativeUrl.orEmpty())
                    is OapState.OapCancel -> host.navigateTo(state.destination)
                    is OapState.OapFailure -> host.onOapFinished()
                    is OapState.Empty -> {
                        host.onOapClosed()
                    }
                    else -> Unit
                }.also { Logger.logAny(fragment.logTag(), "Oap operative finished") }
            }
        }

        fun navigateToUrlDefault(host: OapHost, relativeUrl: String) = Unit

        fun navigateTo(host: OapHost, navigation: InternalNavigation?) {
            // A null destination is ignored; otherwise the navigator performs the move.
            navigation?.let { host.navigator.goTo(it) }
        }

        fun onOapFinishedDefault(host: OapHost) = Unit
    }
}
