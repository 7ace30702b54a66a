/*
 * Produces OutgoingTransferDetailDialogViewModel objects as a Dagger Factory: create stores four
 * javax.inject Providers, and get pulls one value from each and passes them to newInstance, which
 * calls the view-model constructor. Nothing is cached, so every get call yields a new view model.
 */
package com.calnono.one.sendmoney.ui.feature.detail.realized

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransactionDetailUseCase
import app.transfer.error.TransferFormatter
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.resources5.LocalizedStrings

/**
 * Providers are kept rather than values so dependencies are resolved on each get; whether those
 * are fresh or shared objects depends on the providers' own scope.
 */
class OutgoingTransferDetailDialogViewModelFactory(
	private val getEmittedTransactionDetailUseCaseProvider: InstanceProvider<GetEmittedTransactionDetailUseCase>,
	private val sendMoneyAccountDecoratorProvider: InstanceProvider<TransferFormatter>,
	private val stringLoaderProvider: InstanceProvider<LocalizedStrings>,
	private val timeManagerProvider: InstanceProvider<TimeManager>,
) : InstanceFactory<OutgoingTransferDetailDialogViewModel> {

	override fun get(): OutgoingTransferDetailDialogViewModel {
		return newInstance(
			getEmittedTransactionDetailUseCaseProvider.get(),
			sendMoneyAccountDecoratorProvider.get(),
			stringLoaderProvider.get(),
			timeManagerProvider.get(),
		)
	}

	companion object {
		@JvmStatic
		@MethodMarker
		fun create(
			getEmittedTransactionDetailUseCaseProvider: InstanceProvider<GetEmittedTransactionDetailUseCase>,
			sendMoneyAccountDecoratorProvider: InstanceProvider<TransferFormatter>,
			stringLoaderProvider: InstanceProvider<LocalizedStrings>,
			timeManagerProvider: InstanceProvider<TimeManager>,
		): OutgoingTransferDetailDialogViewModelFactory {
			return OutgoingTransferDetailDialogViewModelFactory(
				getEmittedTransactionDetailUseCaseProvider,
				sendMoneyAccountDecoratorProvider,
				stringLoaderProvider,
				timeManagerProvider,
			)
		}

		@MethodMarker
		fun newInstance(
			getEmittedTransactionDetailUseCase: GetEmittedTransactionDetailUseCase,
			sendMoneyAccountDecorator: TransferFormatter,
			stringLoader: LocalizedStrings,
			timeManager: TimeManager,
		): OutgoingTransferDetailDialogViewModel {
			// Arguments follow the constructor's parameter order; all four types differ, so a swap
			// fails to compile rather than wiring the wrong dependency.
			return OutgoingTransferDetailDialogViewModel(
				getEmittedTransactionDetailUseCase,
				sendMoneyAccountDecorator,
				stringLoader,
				timeManager,
			)
		}
	}
}
