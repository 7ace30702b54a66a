/*
 * Assigns a ViewModelFactory to the viewModelFactory property of an IxteFenRalvaRenDialog instance
 * through a static companion method.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen

import injection2.Marker2
import app.viewmodel2.ViewModelFactory

class IxteFenRalvaRenDialogInjector : Marker2<IxteFenRalvaRenDialog> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: IxteFenRalvaRenDialog, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
