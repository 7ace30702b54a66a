package cards.ui.mapping

import app.cards.transactiondetail.TelbeRexItem
import app.resources5.LocalizedStrings
import card.model2.CardCategory
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager

object TransactionItemMapper {
    /**
     * Both dates are formatted by the decorator from the whole detail model. The category and
     * fundable flag are copied straight from detail, and the flags fall back to their defaults
     * when the caller omits them.
     */
    fun toListItem(
        detail: TelbeRexModel,
        decorator: CardDetailMapper,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
        isPendingTransaction: Boolean = false,
        isFractionated: EasyPayTransactionState = EasyPayTransactionState.NOT_INITIALIZED,
        isSelected: Boolean = false,
        isScrolling: Boolean = false,
    ) = TelbeRexItem(
        id = detail.id,
        concept = detail.concept,
        card = detail.cardModel,
        amount = detail.amount,
        accountingDate = decorator.formatDetailAccountingDate(detail, stringLoader, timeManager),
        date = decorator.formatDetailDate(detail, stringLoader, timeManager),
        isPendingTransaction = isPendingTransaction,
        isFundable = detail.isFundable,
        fractionated = isFractionated,
        isSelected = isSelected,
        isScrolling = isScrolling,
        categoryModel = detail.categoryModel,
        number = detail.number,
    )

    /**
     * Only EasyPayTransactionState.FRACTIONATED maps to true; NOT_INITIALIZED and every other
     * state become false. The formatted dates, selection, scrolling and category are not carried
     * into the domain model.
     */
    fun toDomainModel(item: TelbeRexItem) =
        CardTransactionModel(
            transactionId = item.id,
            cardModel = item.card,
            description = item.concept,
            amount = item.amount,
            fundable = item.isFundable,
            pendingTransaction = item.isPendingTransaction,
            fractionated = item.fractionated == EasyPayTransactionState.FRACTIONATED,
            number = item.number,
        )

    /**
     * categoryModel is never read from the domain model. It is CardCategory.NoCategory when
     * isCategoryAvailable is true and null otherwise, and the concept comes from the model's
     * description.
     */
    fun toListItemFromDomain(
        detail: CardTransactionModel,
        decorator: CardDetailMapper,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
        isCategoryAvailable: Boolean,
        isPendingTransaction: Boolean = false,
        isFractionated: EasyPayTransactionState = EasyPayTransactionState.NOT_INITIALIZED,
        isSelected: Boolean = false,
        isScrolling: Boolean = false,
    ) = TelbeRexItem(
        id = detail.id,
        concept = detail.description,
        card = detail.cardModel,
        amount = detail.amount,
        accountingDate = decorator.formatOperationDate(detail, stringLoader, timeManager),
        date = decorator.formatAccountingDate(detail, stringLoader, timeManager),
        isPendingTransaction = isPendingTransaction,
        isFundable = detail.isFundable,
        fractionated = isFractionated,
        isSelected = isSelected,
        isScrolling = isScrolling,
        categoryModel = if (isCategoryAvailable) CardCategory.NoCategory else null,
        number = detail.number,
    )
}
