/*
 * Implements dagger.MembersInjector for the start dialog with static setters, one for each
 * injected field, that write a given dependency into a fragment instance. Through @JvmStatic, Java
 * callers reach them as static methods, and each setter only assigns its field.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create

import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import tracking2.ScreenTrackers

class CreatePayeeOneStartDialogFragmentMembersInjector : dagger.MembersInjector<CreatePayeeOneStartDialogFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(
            instance: CreatePayeeOneStartDialogFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectFragmentProvider(
            instance: CreatePayeeOneStartDialogFragment,
            fragmentProvider: ScreenTrackers
        ) {
            instance.fragmentProvider = fragmentProvider
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CreatePayeeOneStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
