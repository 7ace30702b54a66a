/*
 * Subclasses ValidateIbanOrCccForTransfersUseCase without adding or overriding anything, passing
 * the dispatcher provider straight to the parent constructor.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase

class SendMoneyValidateIbanOrCccForTransfersUseCase(
    dispatcherProvider: DispatcherProvider
) : ValidateIbanOrCccForTransfersUseCase(dispatcherProvider)
