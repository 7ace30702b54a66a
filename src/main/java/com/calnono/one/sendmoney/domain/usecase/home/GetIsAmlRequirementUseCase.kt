/*
 * Emits one Boolean telling whether AML is required: the session flag is read only when the
 * isAMLrequirementEnabled setting is true, and a missing setting counts as false.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.config.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneySessionInfo

class GetIsAmlRequirementUseCase(
        private val repository: SendMoneySessionInfo,
        private val staticAppConfig: SettingsStore,
        dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        emit(
                if (staticAppConfig.getBoolean("isAMLrequirementEnabled", false)) {
                    // Read when the flow is collected, so a later change in the session shows up
                    // on the next collect.
                    repository.isAmlRequired
                } else {
                    false
                }
        )
    }
}
