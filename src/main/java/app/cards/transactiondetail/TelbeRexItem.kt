/*
 * Holds one card transaction as an immutable carousel entry for the transaction-detail carousel.
 * The copy helpers flip the selection or scrolling flag and leave every other field unchanged.
 */
package app.cards.transactiondetail

import app.cards.model.CardModel
import card.model2.CardCategory
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem

/**
 * id overrides a member declared by CarouselItem or Identifiable. isSelected drives the adapter's
 * content description and accessibility focus.
 */
data class TelbeRexItem(override val id: String,
                                     val concept: String,
                                     val card: CardModel,
                                     val amount: AmountModel,
                                     val operationDate: String?,
                                     val bookingDate: String?,
                                     val isPendingTransaction: Boolean,
                                     val isFundable: Boolean,
                                     val isFractionated: EasyPayTransactionState,
                                     val isSelected: Boolean,
                                     val isScrolling: Boolean,
                                     val category: CardCategory?,
                                     val number: String?) : CarouselItem, Identifiable {

    /**
     * Returns a new instance and leaves the receiver unchanged, so callers must put the copy back
     * into the list for the change to show.
     */
    fun withScrolling(isScrolling: Boolean): TelbeRexItem = copy(isScrolling = isScrolling)

    /**
     * Same copy rule as withScrolling; the selected copy is the only row that gets a description
     * and focus.
     */
    fun withSelected(isSelected: Boolean): TelbeRexItem = copy(isSelected = isSelected)
}
