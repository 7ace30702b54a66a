/*
 * Holds String-keyed caches of card history pages, filtered history, next-settlement data and card
 * details, plus one optional super-speed list, all empty or null until other code fills them.
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import card.model2.CardTransactionModel
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO

@Keep
class CardInfo {
    var cardTransactions: MutableMap<String, PolandCardHistorySearchListDTO> = mutableMapOf()
    var filterCardTransactions: MutableMap<String, PolandCardHistorySearchListDTO> = mutableMapOf()
    /**
     * Each entry pairs a history page with the list of CardTransactionModel values that go with it
     * under the same key.
     */
    var nextSettlementTransaction: MutableMap<String, Pair<PolandCardHistorySearchListDTO, List<CardTransactionModel>>> =
        mutableMapOf()
    var cardsDetail: MutableMap<String, PolandCardDTO> = mutableMapOf()
    /**
     * Unlike the other fields, this one is a single value, not keyed, and stays null until it is
     * assigned.
     */
    var cardSuperSpeedListDTO: CardSuperSpeedListDTO? = null
}
