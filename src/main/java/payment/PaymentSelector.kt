package payment

import app.common.kotlin.Unit
import app.core.result.Result2
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import java.math.BigDecimal
import java.util.Calendar

/**
 * Builds up a card repayment selection one step at a time: card, account, date, option and amount.
 */
interface PaymentSelector {
    fun getSelection(): SolmeTraSelectionModel
    fun getTransactionTitle(): String
    fun setEnabled(enabled: Boolean)
    fun isValid(): Boolean

    /**
     * Like confirm, submitTransaction and the load calls, this returns a Result2 whose second type
     * is a RepaymentStep.
     */
    fun refresh(): Result2<Unit, RepaymentStep>

    /**
     * Confirms current [SolmeTraSelectionModel].
     */
    fun confirm(): Result2<Unit, RepaymentStep>

    /**
     * Submits the given [SolmeTraSelectionModel] with its transaction title.
     */
    fun submitTransaction(data: SolmeTraSelectionModel, transactionTitle: String): Result2<Unit, RepaymentStep>

    /**
     * Loads all cards available for card repayment
     */
    fun loadCards(): Result2<List<SolmeTraCardModel>, RepaymentStep>
    /**
     * Unlike loadCards, this takes a list the caller already has and returns nothing.
     */
    fun setCards(cards: List<SolmeTraCardModel>)
    /**
     * Select one card from the available card list
     */
    fun selectCard(card: SolmeTraCardModel)

    /**
     * Loads available accounts from where the card repayment can be done
     */
    fun loadAccounts(): Result2<List<SolmeTraAccountModel>, RepaymentStep>

    /**
     * Selects one account from the available account list
     */
    fun selectAccount(account: SolmeTraAccountModel)

    /**
     * The Calendar is passed in by the caller and not copied by this contract.
     */
    fun setDate(date: Calendar)

    fun selectOption(option: RepaymentOptionModel)
    fun setAmount(amount: BigDecimal)
}
