/*
 * Builds an ErrorDialogViewModel from a provider of its use case. Each get() call takes a fresh
 * value from the provider and passes it to newInstance, so every call returns a new view model.
 * create only wraps the provider.
 */
package com.calnono.one.error.ui.feature.dialog.view

import com.calnono.one.error.ui.feature.dialog.domain.GetErrorDialogDataUseCase

class ErrorDialogViewModelFactory(private val useCaseProvider: javax.inject.Provider<GetErrorDialogDataUseCase>) :
	dagger.internal.Factory<ErrorDialogViewModel> {
	override fun get(): ErrorDialogViewModel {
		return newInstance(useCaseProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(
			useCaseProvider: javax.inject.Provider<GetErrorDialogDataUseCase>
		): ErrorDialogViewModelFactory {
			return ErrorDialogViewModelFactory(useCaseProvider)
		}

		@JvmStatic
		fun newInstance(
			getErrorDialogDataUseCase: GetErrorDialogDataUseCase
		): ErrorDialogViewModel {
			return ErrorDialogViewModel(getErrorDialogDataUseCase)
		}
	}
}
