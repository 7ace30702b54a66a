/*
 * Member-injection helpers for PelbeDexConfirmationFragmentNew, where each static method writes
 * one dependency straight into one fragment property. None of them reads the fragment or checks
 * its state, so they can run in any order, and a second call for the same property leaves the
 * later value. Parameter names and property names differ in several methods, so follow the
 * assigned property when tracing where a dependency ends up.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import phone.format.PhoneNumberFormatter
import progressbar.holder.FlameProgressBarHolder

class PelbeDexConfirmationFragmentNewInjector : Marker2<PelbeDexConfirmationFragmentNew> {

	companion object {
		@JvmStatic
		fun injectViewModelFactory(fragment: PelbeDexConfirmationFragmentNew, viewModelFactory: ViewModelFactory) {
			fragment.viewModelFactory = viewModelFactory
		}

		@JvmStatic
		fun injectTimeManager(fragment: PelbeDexConfirmationFragmentNew, timeManager: TimeManager) {
			fragment.timeManager = timeManager
		}

		@JvmStatic
		fun injectFlameProgressBarManager(fragment: PelbeDexConfirmationFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
			fragment.progressBarHolder = flameProgressBarManager
		}

		/**
		 * The PhoneNumberFormatter passed here is stored in the fragment's formatter property.
		 */
		@JvmStatic
		fun injectBankAccountFormatter(fragment: PelbeDexConfirmationFragmentNew, bankAccountFormatter: PhoneNumberFormatter) {
			fragment.formatter = bankAccountFormatter
		}

		@JvmStatic
		fun injectStringLoader(fragment: PelbeDexConfirmationFragmentNew, stringLoader: LocalizedStrings) {
			fragment.resourceProvider = stringLoader
		}

		@JvmStatic
		fun injectLoadingFragmentManager(fragment: PelbeDexConfirmationFragmentNew, loadingFragmentManager: LoadingFragmentManager) {
			fragment.loadingManager = loadingFragmentManager
		}

		@JvmStatic
		fun injectErrorHandler(fragment: PelbeDexConfirmationFragmentNew, errorHandler: ErrorHandler) {
			fragment.errorHandler = errorHandler
		}

		@JvmStatic
		fun injectToolbarManager(fragment: PelbeDexConfirmationFragmentNew, toolbarManager: OneTopBarManager) {
			fragment.topBarManager = toolbarManager
		}
	}


}
