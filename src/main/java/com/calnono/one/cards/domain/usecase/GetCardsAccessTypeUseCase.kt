package com.calnono.one.cards.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import cards.detailsource.DalveNexStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardsAccessTypeUseCase @Inject constructor(
    private val accessTypeRepository: AccessTypeStore,
    private val dalveNexRepository: DalveNexStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardAccessType?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CardAccessType?> = flow {
        // A stored value that is not a CardAccessType becomes null, which is treated the same as
        // no stored value.
        val accessType = accessTypeRepository.get() as? CardAccessType

        /*
         * It's taken into account that the detail has to work differently depending on the access entry point.
         * - If the access type is [CardAccessType.TO_RELATED_CARD_TRANSACTIONS], it means there's a related transaction.
         * - If the access type is [CardAccessType.TO_EASY_PAY_TRANSACTION_DETAIL], it's an easy pay transaction detail.
         * - Otherwise, it's a normal card transaction detail.
         */
        if (accessType != null) {
            // This runs only for a non-null type, and every other CardAccessType falls through to
            // CARD.
            when (accessType) {
                CardAccessType.TO_RELATED_CARD_TRANSACTIONS ->
                    dalveNexRepository
                        .setSourceType(DalveNexType.RELATED_TRANSACTION)

                CardAccessType.TO_EASY_PAY_TRANSACTION_DETAIL ->
                    dalveNexRepository
                        .setSourceType(DalveNexType.EASY_PAY_TRANSACTION)

                else -> dalveNexRepository.setSourceType(DalveNexType.CARD)
            }
        }

        // Emitted after setSource, so collectors see the source already set, and a null access
        // type is still emitted.
        emit(accessType)
    }
}
