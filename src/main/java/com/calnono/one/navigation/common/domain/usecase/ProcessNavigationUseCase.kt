/*
 * Turns an internal navigation request into a one-value flow of a navigation option. prepareFlow
 * wraps processNavigation in a cold flow, so nothing runs until it is collected. processNavigation
 * first checks the preference flag, then either emits null or asks the interpreter. For an
 * available option, it stores the option's target access type before emitting.
 */
package com.calnono.one.navigation.common.domain.usecase

import app.access2.AccessTypeStore
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Resolves an InternalNavigation into a NavigationOption, emitting null when
 * the user preference check blocks a navigation that is not a kids navigation.
 */
class ProcessNavigationUseCase(
	private val navigationInterpreter: NavigationInterpreter,
	private val accessTypeRepository: AccessTypeStore,
	private val userPrefsRepository: GlobalPositionAlertManager,
	dispatcher: DispatcherProvider
) : FlowUseCase<ProcessNavigationUseCase.Input, NavigationOption?>(dispatcher) {

	private suspend fun processNavigation(flow: FlowCollector<NavigationOption?>, input: Input) {
		// A kidsNavigation of null or false counts as not kids, so only an explicit true skips the
		// preference block.
		val pgEnabled = userPrefsRepository.isPgEnabled() && input.navigation.kidsNavigation != true

		val navigationOption = when {
			pgEnabled -> null
			else -> navigationInterpreter.interpret(input.navigation, input.navigationData)?.apply {
				// The access type is stored before the emit, so collectors see it already set;
				// unavailable options or a null accessTypeTo leave the store unchanged.
				if (isAvailable) navigation.accessTypeTo?.let(accessTypeRepository::setAccessType)
			}
		}
		// Exactly one value is emitted per collection.
		flow.emit(navigationOption)
	}

	override fun prepareFlow(input: Input): Flow<NavigationOption?> = flow {
		processNavigation(this, input)
	}

	/**
	 * navigationData may be null and is passed unchanged to the interpreter.
	 */
	data class Input(val navigation: InternalNavigation, val navigationData: NavigationData?)
}
