/*
 * Gives injection code one static entry point per dependency of a RemovePayeeOapFragment. Each
 * method takes the fragment and one dependency and stores it on that fragment, four by direct
 * property writes and two through setter calls. None of them reads state or relies on another
 * having run first.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap

import app.resources5.LocalizedStrings
import app.sendmoney.mapping.CountryErrorMapper
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class RemovePayeeOapFragmentInjector : Marker2<RemovePayeeOapFragment> {

    companion object {
        /**
         * JvmStatic turns these companion functions into static methods of the class, so Java
         * callers reach them without going through the companion instance.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: RemovePayeeOapFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // The factory is handed over through setNavigator rather than a property, so how the
            // fragment keeps it depends on that setter.
            instance.setNavigator(viewModelFactory)
        }

        @JvmStatic
        fun injectSendMoneyErrorHandler(
            instance: RemovePayeeOapFragment,
            sendMoneyErrorHandler: CountryErrorMapper
        ) {
            instance.args = sendMoneyErrorHandler
        }

        @JvmStatic
        fun injectFlameProgressbarManager(
            instance: RemovePayeeOapFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            instance.progressBarHolder = flameProgressbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: RemovePayeeOapFragment, stringLoader: LocalizedStrings) {
            instance.setScaHelper(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(instance: RemovePayeeOapFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectCoreEventBus(instance: RemovePayeeOapFragment, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }
    }

}
