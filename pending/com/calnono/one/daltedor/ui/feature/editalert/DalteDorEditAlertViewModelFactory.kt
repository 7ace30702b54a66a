/*
 * Builds DalteDorEditAlertViewModel instances for a Dagger Factory from seven Provider-wrapped
 * dependencies. create only stores the providers. get pulls one value from each provider and hands
 * them to newInstance, which calls the view model constructor in the same positional order.
 * Because the providers are read on every get call, every call yields a new view model. Whether
 * the dependencies inside it are shared depends on how each provider is bound.
 */
package com.calnono.one.daltedor.ui.feature.editalert

import annotations.MethodMarker
import com.calnono.one.daltedor.domain.usecase.GetAlertSettingsUseCase
import com.calnono.one.daltedor.domain.usecase.GetEditAlertInfoUseCase
import com.calnono.one.daltedor.domain.usecase.IsAlertsFeatureActiveUseCase
import com.calnono.one.daltedor.domain.usecase.IsAlertsFeatureEnabledUseCase
import com.calnono.one.daltedor.domain.usecase.SaveEditAlertInfoUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

/**
 * Holds the providers unresolved, so nothing is built until get runs. The parameter order here, in
 * create and in newInstance must stay aligned, because all three pass their arguments by position.
 */
class DalteDorEditAlertViewModelFactory(
	private val sharedDataInterface: Provider<Store>,
	private val getEditAlertInfoUseCase: Provider<GetEditAlertInfoUseCase>,
	private val getAlertSettingsUseCase: Provider<GetAlertSettingsUseCase>,
	private val saveEditAlertInfoUseCase: Provider<SaveEditAlertInfoUseCase>,
	private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
	private val getDalteDorShowAlertSettingsUseCase: Provider<IsAlertsFeatureActiveUseCase>,
	private val getDalteDorIsEditAlertInfoFromRemoteUseCase: Provider<IsAlertsFeatureEnabledUseCase>,
) : Factory<DalteDorEditAlertViewModel> {
	/**
	 * Resolves all seven providers in declaration order on every call. A provider that throws ends
	 * the call before any view model exists.
	 */
	override fun get() =
		newInstance(
			sharedDataInterface.get(),
			getEditAlertInfoUseCase.get(),
			getAlertSettingsUseCase.get(),
			saveEditAlertInfoUseCase.get(),
			safeFlowUseCaseDelegate.get(),
			getDalteDorShowAlertSettingsUseCase.get(),
			getDalteDorIsEditAlertInfoFromRemoteUseCase.get(),
		)

	companion object {
		@JvmStatic
		@MethodMarker
		fun create(
			sharedDataInterface: Provider<Store>,
			getEditAlertInfoUseCase: Provider<GetEditAlertInfoUseCase>,
			getAlertSettingsUseCase: Provider<GetAlertSettingsUseCase>,
			saveEditAlertInfoUseCase: Provider<SaveEditAlertInfoUseCase>,
			safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
			getDalteDorShowAlertSettingsUseCase: Provider<IsAlertsFeatureActiveUseCase>,
			getDalteDorIsEditAlertInfoFromRemoteUseCase: Provider<IsAlertsFeatureEnabledUseCase>,
		): DalteDorEditAlertViewModelFactory =
			DalteDorEditAlertViewModelFactory(
				sharedDataInterface,
				getEditAlertInfoUseCase,
				getAlertSettingsUseCase,
				saveEditAlertInfoUseCase,
				safeFlowUseCaseDelegate,
				getDalteDorShowAlertSettingsUseCase,
				getDalteDorIsEditAlertInfoFromRemoteUseCase,
			)

		// Passes its arguments straight to the constructor, so a caller that already holds
		// resolved dependencies can skip the providers.
		@MethodMarker
		fun newInstance(
			sharedDataInterface: Store,
			getEditAlertInfoUseCase: GetEditAlertInfoUseCase,
			getAlertSettingsUseCase: GetAlertSettingsUseCase,
			saveEditAlertInfoUseCase: SaveEditAlertInfoUseCase,
			safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
			getDalteDorShowAlertSettingsUseCase: IsAlertsFeatureActiveUseCase,
			getDalteDorIsEditAlertInfoFromRemoteUseCase: IsAlertsFeatureEnabledUseCase,
		): DalteDorEditAlertViewModel =
			DalteDorEditAlertViewModel(
				sharedDataInterface,
				getEditAlertInfoUseCase,
				getAlertSettingsUseCase,
				saveEditAlertInfoUseCase,
				safeFlowUseCaseDelegate,
				getDalteDorShowAlertSettingsUseCase,
				getDalteDorIsEditAlertInfoFromRemoteUseCase,
			)
	}
}
