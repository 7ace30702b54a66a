/*
 * Writes a new repayment amount into the selector and then emits the amount the selector holds
 * afterwards, so callers get the stored value rather than echoing their input.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector
import java.math.BigDecimal

class SetSolmeTraAmountUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BigDecimal, AmountModel>(dispatcherProvider) {

    override fun prepareFlow(input: BigDecimal): Flow<AmountModel> = flow {
        repository.setAmount(input)
        // The read-back must follow setAmount. If no selection exists, a default AmountModel() is
        // emitted instead of failing.
        emit(repository.getSelection()?.payment?.amount ?: AmountModel())
    }
}
