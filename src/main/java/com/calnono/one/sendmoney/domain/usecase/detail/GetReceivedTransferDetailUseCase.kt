/*
 * Pairs the last transfer from the repository with the available internal navigation options, and
 * emits them as a single OKOutput. Internal navigations are interpreted, null interpretations are
 * dropped, and only available options are kept. There is no Result wrapper here, because
 * getLastTransfer returns the model directly, and the output carries it as is.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation.model.NavigationProvider
import sendmoney.home.SendMoneyHomeRequests

class GetReceivedTransferDetailUseCase(
	private val sendMoneyDetailRepository: SendMoneyHomeRequests,
	private val navigationProvider: NavigationProvider,
	private val navigationInterpreter: NavigationInterpreter,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetReceivedTransferDetailUseCase.OKOutput>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<OKOutput> = flow {
		val navigationOptions = navigationProvider
			.getInternalNavigations()
			.mapNotNull { navigationInterpreter.interpret(it) }
			.filter { it.isAvailable }

		// The repository call runs while OKOutput is being constructed, after the options list is
		// ready. return@flow just ends the block after this single emit.
		return@flow emit(
			OKOutput(
				garvaRenModel = sendMoneyDetailRepository.getLastTransfer(),
				navigationOptions = navigationOptions
			)
		)
	}

	/**
	 * Output
	 */
	data class OKOutput(
		val garvaRenModel: GarvaRenModel,
		val navigationOptions: List<NavigationOption>
	)
}
