/*
 * Sets the three injected fields of EditPayeeOneStartDialogFragment from providers in the shape of
 * a Dagger MembersInjector. injectMembers reads each provider once per call and passes the value
 * to a static setter, one setter per field. The setters can also be called directly with values
 * that are already resolved. All three must run before the fragment touches these fields, which it
 * does from onAttach onward.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import dagger.MembersInjector
import javax.inject.Provider
import tracking2.ScreenTrackers
import app.viewmodel2.ViewModelFactory

class EditPayeeOneStartDialogFragmentMembersInjector(
    private val errorHandler: Provider<ErrorHandler>,
    private val fragmentProvider: Provider<ScreenTrackers>,
    private val viewModelFactory: Provider<ViewModelFactory>
) : MembersInjector<EditPayeeOneStartDialogFragment> {

    /**
     * Each call asks the providers again, so injecting twice may assign different instances.
     */
    override fun injectMembers(instance: EditPayeeOneStartDialogFragment) {
        injectErrorHandler(instance, errorHandler.get())
        injectFragmentProvider(instance, fragmentProvider.get())
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: EditPayeeOneStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: EditPayeeOneStartDialogFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectFragmentProvider(
            instance: EditPayeeOneStartDialogFragment,
            fragmentProvider: ScreenTrackers
        ) {
            instance.fragmentProvider = fragmentProvider
        }
    }
}
