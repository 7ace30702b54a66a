/*
 * Chooses the status badge, if any, for a global history row from the transaction state, card type
 * and transaction type. The when covers every state with no else branch, so a new state value
 * stops compilation until it is mapped here. A null result means no badge, which in the
 * transaction mapper also lets the balance show.
 */
package app.globalhistory.presentation

import app.history.ui.BadgeData
import app.globalhistory.mapping.hasCardType
import app.globalhistory.mapping.isCredit
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCardType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.CARD_AUTHORISATION
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.EXECUTED
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.POSTED
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.PROCESSED_MEMO_TO_BE_POSTED
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.PROCESSING_SENT
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.PROCESSING_TO_BE_SENT
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState.REJECTED
import com.calnono.one.pl.globalhistory.ui.main.mapper.SpecificCardTransaction

fun mapTag(
    state: GlobalHistoryTransactionState,
    cardType: GlobalHistoryCardType,
    transactionType: String,
): BadgeData? = when (state) {
    // Card authorisations get a neutral badge only when cardType.hasCardType() holds or the
    // transaction type is a specific card transaction.
    CARD_AUTHORISATION -> {
        if (cardType.hasCardType() || transactionType.isSpecificCardTransaction()) {
            BadgeData(
                label = ResourceIds2.cardAuthorisationTag,
                style = TagType2.Neutral,
            )
        } else {
            null
        }
    }

    PROCESSING_TO_BE_SENT -> {
        BadgeData(
            label = ResourceIds2.processingToBeSentTag,
            style = TagType2.Neutral,
        )
    }

    PROCESSING_SENT -> BadgeData(
        label = ResourceIds2.processingSentTag,
        style = TagType2.Neutral,
    )

    // Executed and posted rows get a success badge only for credit card types or specific card
    // transaction types; all others get none.
    EXECUTED -> if (cardType.isCredit() || transactionType.isSpecificCardTransaction()) {
        BadgeData(
            label = ResourceIds2.executedTag,
            style = TagType2.Success,
        )
    } else {
        null
    }

    POSTED -> if (cardType.isCredit() || transactionType.isSpecificCardTransaction()) {
        BadgeData(
            label = ResourceIds2.postedTag,
            style = TagType2.Success,
        )
    } else {
        null
    }

    // Rejected is badged in every case, with the alert style.
    REJECTED -> BadgeData(
        label = ResourceIds2.rejectedTag,
        style = TagType2.Alert,
    )

    PROCESSED_MEMO_TO_BE_POSTED -> null
}

/**
 * Exact, case-sensitive match against each SpecificCardTransaction entry's transactionType; the
 * list is rebuilt on every call.
 */
private fun String.isSpecificCardTransaction() =
    SpecificCardTransaction.entries.map { it.transactionType }.contains(this)
