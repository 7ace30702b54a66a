/*
 * Assigns the navigator and view model factory onto a PelbeDexRalvaRenDialogNew instance, one
 * static helper per field, with no checks on the values passed.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew

import com.calnono.one.presentation.navigation.GlobalNavigator
import membersinjection.MemberInjector
import app.viewmodel2.ViewModelFactory
import kotlin.jvm.JvmStatic

class PelbeDexRalvaRenDialogNewMembersInjector :
    MemberInjector<PelbeDexRalvaRenDialogNew> {

    companion object {
        /**
         * JvmStatic exposes each helper as a static method for Java callers.
         */
        @JvmStatic
        fun injectGlobalNavigator(instance: PelbeDexRalvaRenDialogNew, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PelbeDexRalvaRenDialogNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
