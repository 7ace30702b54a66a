/*
 * Static helpers that set a GlobalNavigator and a ViewModelFactory on an existing
 * IxteFenRalvaRenDialogNew instance, each taking the target dialog as its first argument.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew

import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2

class IxteFenRalvaRenDialogNewMembersInjector :
    Marker2<IxteFenRalvaRenDialogNew> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: IxteFenRalvaRenDialogNew,
            globalNavigator: GlobalNavigator,
        ) {
            // The navigator goes through the setNavigator3 method, while the factory below is
            // assigned directly as a property.
            instance.setNavigator3(globalNavigator)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: IxteFenRalvaRenDialogNew,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.factory = viewModelFactory
        }
    }
}
