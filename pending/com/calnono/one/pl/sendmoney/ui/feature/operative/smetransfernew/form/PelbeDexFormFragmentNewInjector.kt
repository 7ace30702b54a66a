/*
 * Member-injection helpers for PelbeDexFormFragmentNew. Unlike the confirmation injector, each
 * static method hands its dependency to a fragment setter instead of assigning a property, so any
 * logic in those setters runs at injection time. The four calls are independent and may run in any
 * order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class PelbeDexFormFragmentNewInjector : Marker2<PelbeDexFormFragmentNew> {

	companion object {
		@JvmStatic
		fun injectToolbarManager(fragment: PelbeDexFormFragmentNew, toolbarManager: OneTopBarManager) {
			fragment.setTopBarManager(toolbarManager)
		}

		@JvmStatic
		fun injectViewModelFactory(fragment: PelbeDexFormFragmentNew, viewModelFactory: ViewModelFactory) {
			fragment.setFactory(viewModelFactory)
		}

		@JvmStatic
		fun injectStringLoader(fragment: PelbeDexFormFragmentNew, stringLoader: LocalizedStrings) {
			fragment.setStringProvider(stringLoader)
		}

		@JvmStatic
		fun injectFlameProgressBarManager(fragment: PelbeDexFormFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
			fragment.setProgressBarBinding(flameProgressBarManager)
		}
	}

}
