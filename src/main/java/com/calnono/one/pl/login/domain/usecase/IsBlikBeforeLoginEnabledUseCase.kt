/*
 * Checks through BlikService whether BLIK can be used before login for the given string, and
 * exposes the outcome as a flow of Result with a BlikResult on failure.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2 as Result
import blik3.BlikResult
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf

class IsBlikBeforeLoginEnabledUseCase(
    private val blikRepository: BlikService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String,Result<Boolean, BlikResult>>(dispatcherProvider) {

    /**
     * The input string is passed as it is to checkBlik, wrapped by the project's flowOf helper.
     */
    override fun prepareFlow(input: String) = flowOf { blikRepository.checkBlik(input) }

}
