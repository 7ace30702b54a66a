/*
 * Builds FlowsSectionViewModel instances: get asks the stored provider for a GetSampleUseCase and
 * hands it to newInstance, so each call constructs a fresh view model.
 */
package com.calnono.one.helloworld.ui.feature.sample.flows

import com.calnono.one.helloworld.domain.usecase.GetSampleUseCase
import javax.inject.Provider
import dagger.internal.Factory

class FlowsSectionViewModel_Factory(private val sampleUseCaseProvider: Provider<GetSampleUseCase>) : Factory<FlowsSectionViewModel> {
	companion object {
		@JvmStatic
		fun create(sampleUseCaseProvider: Provider<GetSampleUseCase>): FlowsSectionViewModel_Factory = FlowsSectionViewModel_Factory(sampleUseCaseProvider)

		@JvmStatic
		fun newInstance(sampleUseCase: GetSampleUseCase): FlowsSectionViewModel = FlowsSectionViewModel(sampleUseCase)
	}

	/**
	 * The provider is queried on every call and no view model is cached here.
	 */
	override fun get(): FlowsSectionViewModel = newInstance(sampleUseCaseProvider.get())
}
