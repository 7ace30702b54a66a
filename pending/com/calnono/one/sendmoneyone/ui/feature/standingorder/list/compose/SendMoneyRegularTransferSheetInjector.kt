/*
 * A static companion method sets the sheet's lateinit viewModelFactory from outside the class. It
 * must run before the sheet's vm is first read.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import annotations.MethodMarker
import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class SendMoneyRegularTransferSheetInjector : Marker2<SendMoneyRegularTransferSheet> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: SendMoneyRegularTransferSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
