/*
 * Builds PelbeDexFormViewModelNew from a validator, localized strings and the safe-flow delegate
 * in the Dagger Factory style. get resolves the three Providers and passes them to newInstance.
 * create only wraps Providers, and newInstance calls the constructor directly.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class PelbeDexFormViewModelNewFactory(
	private val zusFormValidatorProvider: Provider<PelbeDexFormValidator>,
	private val stringLoaderProvider: Provider<LocalizedStrings>,
	private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<PelbeDexFormViewModelNew> {
	/**
	 * Each get call resolves the Providers again, so the view model receives whatever instances
	 * they hand out at that moment.
	 */
	override fun get(): PelbeDexFormViewModelNew {
		return newInstance(
			zusFormValidatorProvider.get(),
			stringLoaderProvider.get(),
			safeFlowUseCaseDelegateProvider.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			zusFormValidatorProvider: Provider<PelbeDexFormValidator>,
			stringLoaderProvider: Provider<LocalizedStrings>,
			safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
		) = PelbeDexFormViewModelNewFactory(
			zusFormValidatorProvider,
			stringLoaderProvider,
			safeFlowUseCaseDelegateProvider
		)

		@JvmStatic
		fun newInstance(
			zusFormValidator: PelbeDexFormValidator,
			stringLoader: LocalizedStrings,
			safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
		) = PelbeDexFormViewModelNew(
			zusFormValidator,
			stringLoader,
			safeFlowUseCaseDelegate
		)
	}
}
