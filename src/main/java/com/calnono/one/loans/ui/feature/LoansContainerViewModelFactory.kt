/*
 * Supplies LoansContainerViewModel instances for dependency injection in the same way as the
 * fragment factory. It stores one Provider for each of the five constructor arguments. get()
 * resolves them in constructor order and forwards them to newInstance. create builds the factory
 * from providers, and newInstance builds the view model from already-resolved values.
 */
package com.calnono.one.loans.ui.feature

import annotations.MethodMarker
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.loans.domain.usecase.filter.ClearBraraTecUseCase
import dagger.internal.Factory

class LoansContainerViewModelFactory(
	private val getLoansAccessTypeUseCase: javax.inject.Provider<GetAccessTypeUseCase>,
	private val loansProductContext: javax.inject.Provider<ProductContext>,
	private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
	private val errorMapper: javax.inject.Provider<GlobalErrorMapper>,
	private val clearBraraTecUseCase: javax.inject.Provider<ClearBraraTecUseCase>
) : Factory<LoansContainerViewModel> {
	/**
	 * Providers are resolved on each call, so every get() creates a separate view model from
	 * whatever the providers return at that moment.
	 */
	override fun get(): LoansContainerViewModel = newInstance(getLoansAccessTypeUseCase.get(),
	        loansProductContext.get(), safeFlowUseCaseDelegate.get(), errorMapper.get(),
	        clearBraraTecUseCase.get())
	
	companion object {
		@JvmStatic
		@MethodMarker
		fun create(getLoansAccessTypeUseCase: javax.inject.Provider<GetAccessTypeUseCase>,
				loansProductContext: javax.inject.Provider<ProductContext>,
				safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
				errorMapper: javax.inject.Provider<GlobalErrorMapper>,
				clearBraraTecUseCase: javax.inject.Provider<ClearBraraTecUseCase>):
				LoansContainerViewModelFactory {
			return LoansContainerViewModelFactory(getLoansAccessTypeUseCase, loansProductContext,
			        safeFlowUseCaseDelegate, errorMapper, clearBraraTecUseCase)
		}
		
		// Unlike create, this has no @JvmStatic, so Java callers reach it through Companion.
		@MethodMarker
		fun newInstance(getLoansAccessTypeUseCase: GetAccessTypeUseCase,
				loansProductContext: ProductContext,
				safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, errorMapper: GlobalErrorMapper,
				clearBraraTecUseCase: ClearBraraTecUseCase): LoansContainerViewModel {
			// The delegate is passed through so that the view model can forward
			// SafeFlowUseCaseDelegate calls, such as safePrepare, to it.
			return LoansContainerViewModel(getLoansAccessTypeUseCase, loansProductContext,
			        safeFlowUseCaseDelegate, errorMapper, clearBraraTecUseCase)
		}
	}
}
