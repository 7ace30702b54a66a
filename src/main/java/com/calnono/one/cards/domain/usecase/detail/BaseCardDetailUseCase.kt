/*
 * Fixes the FlowUseCase types for card-detail use cases: no input and a Result2 over
 * CardDetailState and CardTransactionsState, with dispatcherProvider passed straight through.
 */
package com.calnono.one.cards.domain.usecase.detail

import card.transaction.state.CardTransactionsState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.Result2

abstract class BaseCardDetailUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<CardDetailState, CardTransactionsState>>(dispatcherProvider)
