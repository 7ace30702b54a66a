/*
 * Sets the dependencies of IxteFenConfirmationFragmentNew one field at a time through static
 * companion methods, in the form Dagger member injectors use. Each method only writes its argument
 * to one field of the instance and reads nothing back. The methods do not depend on each other, so
 * they can run in any order. All of them must have run before the fragment uses those fields.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import phone.format.PhoneNumberFormatter
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class IxteFenConfirmationFragmentInjector : b_2<IxteFenConfirmationFragmentNew> {

    companion object {
        @JvmStatic
        fun injectTimeManager(instance: IxteFenConfirmationFragmentNew, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: IxteFenConfirmationFragmentNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: IxteFenConfirmationFragmentNew, stringLoader: LocalizedStrings) {
            // The LocalizedStrings argument goes into the stringResources field, even though the
            // method and parameter are named after a string loader.
            instance.stringResources = stringLoader
        }

        @JvmStatic
        fun injectErrorHandler(instance: IxteFenConfirmationFragmentNew, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectToolbarManager(instance: IxteFenConfirmationFragmentNew, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectBankAccountFormatter(instance: IxteFenConfirmationFragmentNew, bankAccountFormatter: PhoneNumberFormatter) {
            // A PhoneNumberFormatter instance is written to the accountFormatter field, as the
            // declared parameter type requires.
            instance.accountFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: IxteFenConfirmationFragmentNew, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectFlameProgressBarManager(instance: IxteFenConfirmationFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            // The FlameProgressBarHolder is stored in progressBar; loadingManager, set above, is a
            // separate field.
            instance.progressBar = flameProgressBarManager
        }
    }
}
