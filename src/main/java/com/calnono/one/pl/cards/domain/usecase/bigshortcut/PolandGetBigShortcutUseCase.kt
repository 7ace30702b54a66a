/*
 * Poland's card shortcut use case, which returns the selected card without any big shortcuts.
 */
package com.calnono.one.pl.cards.domain.usecase.bigshortcut

import cards.shortcuts.BigShortcutWrapper
import cards.shortcuts.CardShortcutsUseCase

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding

import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Anvil binds this class as the CardShortcutsUseCase implementation in AppScope, so injecting that
 * supertype yields this class.
 */
@ContributesBinding(scope = AppScope::class)
class PolandGetBigShortcutUseCase(
    dispatcherProvider: DispatcherProvider,
    cardsRepository: IxraRioRepository,
    globalErrorMapper: GlobalErrorMapper
) : CardShortcutsUseCase(dispatcherProvider, cardsRepository, globalErrorMapper) {

    /**
     * Emits exactly one wrapper holding the given card and an empty list, then completes, without
     * calling the repository.
     */
    override fun loadShortcuts(selectedCard: CardModel): Flow<BigShortcutWrapper> =
        flow { emit(BigShortcutWrapper(selectedCard, emptyList())) }
}
