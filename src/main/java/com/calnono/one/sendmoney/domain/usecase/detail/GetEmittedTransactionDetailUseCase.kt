/*
 * Combines the beneficiaries loaded from the repository with the currently available secondary
 * navigation options, and emits one Result. Each secondary navigation is interpreted, entries the
 * interpreter returns null for are dropped, and only available ones are kept. A repository success
 * is wrapped in OKOutput together with those options. A repository failure passes its SurveyError
 * through, and the computed options are discarded.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.navigation23.NavigationInterpreter
import app.survey.error.SurveyError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation.model.NavigationProvider
import sendmoney.home.SendMoneyHomeRequests
import com.calnono.one.sendmoneyone.ui.tag.TransactionDetail

class GetEmittedTransactionDetailUseCase(
	private val sendMoneyDetailRepository: SendMoneyHomeRequests,
	private val navigationProvider: NavigationProvider,
	private val navigationInterpreter: NavigationInterpreter,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<GetEmittedTransactionDetailUseCase.OKOutput, SurveyError>>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Result<OKOutput, SurveyError>> = flow {
		val navigationOptions = navigationProvider
			.getSecondaryNavigations()
			.mapNotNull {
				// mapNotNull silently drops any navigation that the interpreter turns into null,
				// so the list can be shorter than the provider's.
				navigationInterpreter.interpret(it)
			}
			.filter { it.isAvailable }
		// This runs after the navigation options are built, so they are computed even when loading
		// fails.
		val repoResult = sendMoneyDetailRepository.loadBeneficiaries()
		if (repoResult is Result.Success) {
			emit(
				success(
					OKOutput(
						emittedDetailWrapperModel = repoResult.data,
						navigationOptions = navigationOptions
					)
				)
			)
		}
		// These two checks are independent of each other. A Success or a Failure each leads to
		// exactly one emission.
		if (repoResult is Result.Failure) {
			emit(failure(repoResult.error))
		}
	}

	/**
	 * Output
	 */
	data class OKOutput(
		val emittedDetailWrapperModel: TransactionDetail,
		val navigationOptions: List<NavigationOption>
	)
}
