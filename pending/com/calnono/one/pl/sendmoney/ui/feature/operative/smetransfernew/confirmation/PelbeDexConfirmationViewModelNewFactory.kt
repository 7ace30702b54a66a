/*
 * Creates PelbeDexConfirmationViewModelNew from five dependencies in the Dagger Factory style. A
 * factory instance holds Providers and resolves them only when get is called. create builds such a
 * factory from Providers, and newInstance skips Providers and calls the constructor with ready
 * instances. get funnels into newInstance, so the constructor argument order is written in one
 * place.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import belsafen.model.BelsaFenModelMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PelbeDexConfirmationViewModelNewFactory(
	private val preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
	private val fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
	private val confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
	private val ixteFenRequestUiMapper: Provider<BelsaFenModelMapper>,
	private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>

) : Factory<PelbeDexConfirmationViewModelNew> {
	/**
	 * Each call asks every Provider again, so whether two view models share a use case depends on
	 * how that Provider is scoped, not on this class.
	 */
	override fun get(): PelbeDexConfirmationViewModelNew {
		return newInstance(
			preValidateIxteFenUseCase.get(),
			fetchUsernameUseCase.get(),
			confirmIxteFenUseCase.get(),
			ixteFenRequestUiMapper.get(),
			safeFlowUseCaseDelegate.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			preValidateIxteFenUseCase: Provider<PreValidateIxteFenUseCase>,
			fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
			confirmIxteFenUseCase: Provider<ConfirmIxteFenUseCase>,
			ixteFenRequestUiMapper: Provider<BelsaFenModelMapper>,
			safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
		): PelbeDexConfirmationViewModelNewFactory {
			return PelbeDexConfirmationViewModelNewFactory(
				preValidateIxteFenUseCase,
				fetchUsernameUseCase,
				confirmIxteFenUseCase,
				ixteFenRequestUiMapper,
				safeFlowUseCaseDelegate
			)
		}

		@JvmStatic
		fun newInstance(
			preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
			fetchUsernameUseCase: FetchUsernameUseCase,
			confirmIxteFenUseCase: ConfirmIxteFenUseCase,
			ixteFenRequestUiMapper: BelsaFenModelMapper,
			safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
		): PelbeDexConfirmationViewModelNew {
			// Arguments are positional and must follow the constructor's order: pre-validate,
			// fetch username, confirm, mapper, delegate.
			return PelbeDexConfirmationViewModelNew(
				preValidateIxteFenUseCase,
				fetchUsernameUseCase,
				confirmIxteFenUseCase,
				ixteFenRequestUiMapper,
				safeFlowUseCaseDelegate
			)
		}
	}
}
