/*
 * Builds and submits a credit card repayment as an internal own-account domestic transfer. confirm
 * loads accounts and credit cards into cached lists, and it must run first because every later
 * call reads those caches. The select and set methods then edit one mutable selection, which is
 * seeded by selectCard. submitTransaction turns a selection into a signed transaction, attaches
 * device parameters when the provider reports success, and sends it. Failures come back as the
 * RepaymentStep that the flow should return to.
 */
package app.cards.factory

import account.tax.remote.ElriDorRepository
import amount.mapper.toAmountModel
import amount.mapper.toTransferAmountDTO
import app.cards.data.CardsDataSource
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import injection.config.AppScope
import app.logging4.Logger2
import app.mapping.resolveName
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource
import app.cards.repository.CardRepository
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import transfer.accounts.toTransferAccountDTO
import transfer.domestic.DomesticSignatureBuilder
import transfer.domestic.DomesticTransactionGateway
import gartavo.DeviceParamsProvider
import payment.PaymentSelector
import util.date.dateWithoutTimeAndMillis
import util.extensions.logTag
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.exception.BSANException
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.data.remote.cards.dto.request.CardDetailsRequest
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.CreditCardAccountDetails
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionSignatureDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import java.util.Calendar

@AppScope
@ContributesBinding(scope = AppScope::class)
class SolmeTraPresenter(
    private val accountsDataSource: ElriDorRepository,
    private val cardLocalDataSource: CardRepository,
    private val cardsRemoteDataSource: CardsDataSource,
    private val transactionDataSource: DomesticTransactionGateway,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val sessionLocalDataSource: PolandSessionState,
    private val transactionParamsFormatter: DomesticSignatureBuilder,
    private val timeManager: TimeManager
) : PaymentSelector {
    /**
     * Holds the repayment being assembled. It is null until selectCard runs, so selectOption,
     * setAmount, setDate and selectAccount do nothing before then.
     */
    private var selection: SolmeTraSelectionModel? = null
    private var loading = false
    /**
     * These are the personal and savings accounts that have details, and they are the only
     * accounts that can be chosen as the sender in buildTransaction.
     */
    private var accountsWithDetails: List<PolandForTransactionAccountDTO> = emptyList()
    /**
     * These accounts back credit cards. findCardInfo matches cards against them by number, and
     * buildTransaction picks the recipient from them by id.
     */
    private var creditCardAccounts: List<PolandForTransactionAccountDTO> = emptyList()
    private var accountOptions: List<SolmeTraAccountModel> = emptyList()
    private var cards: List<SolmeTraCardModel> = emptyList()
    /**
     * Set from the current calendar passed through dateWithoutTimeAndMillis, and used as the
     * default execution date of a new selection.
     */
    private var lastUpdated: Calendar = Calendar.getInstance().let(::dateWithoutTimeAndMillis)

    override fun confirm(): Result2<Unit, RepaymentStep> {
        val accounts = accountsDataSource.fetchTransactionAccounts()

        // Personal or savings accounts that have details. A failed fetch leaves this list empty.
        accountsWithDetails = (accounts as? Result2.Success)?.data
            .orEmpty()
            .filter { it.type == AccountType.PERSONAL || it.type == AccountType.SAVINGS }
            .filter { it.accountDetails != null }

        // Must be filled before the cards pipeline below, because findCardInfo searches this list.
        creditCardAccounts = (accounts as? Result2.Success)?.data
            .orEmpty()
            .filter { it.accountDetails != null && it.creditCardAccountDetails != null }

        selection = null

        lastUpdated = Calendar.getInstance().let(::dateWithoutTimeAndMillis)

        // Each option starts out selected when its account is the default for payments, which is
        // what findDefaultAccount looks for.
        accountOptions = accountsWithDetails.map { it.toAccountModel(it.defaultForPayments) }

        // A remote card-details request is made for every local credit card. A card is dropped
        // when it has no details, no matching credit card account, or no minimum or total
        // repayment amount.
        cards = cardLocalDataSource
            .getCards()
            .asSequence()
            .filter { it.type == CardType.CREDIT }
            .mapNotNull(::findCardInfo)
            .mapNotNull { it.mapToCardModel() }
            .toList()

        // An account fetch failure is checked first and sends the flow back to ConfirmStep.
        // Otherwise an empty account or card list sends it to AccountStep.
        return when {
            accounts is Result2.Failure -> failure(RepaymentStep.ConfirmStep)
            accountOptions.isEmpty() || cards.isEmpty() -> failure(RepaymentStep.AccountStep)
            else -> success(Unit)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        loading = isEnabled
    }

    override fun updateCards(cards: List<SolmeTraCardModel>) {
        this.cards = cards
    }

    /**
     * Reports whatever flag setEnabled last stored.
     */
    override fun isValid(): Boolean = loading

    override fun getSelection(): SolmeTraSelectionModel? = selection

    /**
     * Reads only the locally stored cards and makes no remote call, so it does not refresh the
     * caches that confirm fills.
     */
    override fun refresh(): Result2<Unit, RepaymentStep> {
        val creditCards = cardLocalDataSource
            .getCards()
            .filter { it.type == CardType.CREDIT }

        return when {
            creditCards.isEmpty() -> failure(RepaymentStep.AccountStep)
            else -> success(Unit)
        }
    }

    /**
     * Returns the cards cached by confirm or updateCards, without the ones marked as additional.
     */
    override fun loadCards(): Result2<List<SolmeTraCardModel>, RepaymentStep> {
        val locatedCards = cards
            .filterNot { it.isAdditionalCard }

        return when {
            locatedCards.isEmpty() -> failure(RepaymentStep.AccountStep)
            else -> success(locatedCards)
        }
    }

    override fun loadAccounts(): Result2<List<SolmeTraAccountModel>, RepaymentStep> {
        return if (accountOptions.isEmpty()) {
            failure(RepaymentStep.AccountStep)
        } else {
            // Marks as selected only the option whose id equals the selected account's id. With no
            // selection, every option comes back unselected.
            success(
                accountOptions.map { it.copy(selected = it.id == selection?.account?.id) }
            )
        }
    }

    override fun submitTransaction(
        data: SolmeTraSelectionModel,
        title: String
    ): Result2<Unit, RepaymentStep> = try {
        val transaction = buildTransaction(data, title)

        val signature = transactionParamsFormatter.buildSignature(
            transaction = transaction,
            username = sessionLocalDataSource.requireSessionData().username
        )

        val deviceParams = trustedDeviceParamsProvider.getDeviceParameters(
            transactionSignature = signature
        )

        // When the device parameter result is not Success, the transaction is still sent, with
        // null parameters, encryption time and app id.
        val parameters = when (deviceParams) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success -> {
                Triple(
                    deviceParams.encryptedParameters,
                    deviceParams.encryptionTime,
                    deviceParams.appId
                )
            }
            else -> Triple(null, null, null)
        }

        val response = transactionDataSource.sendDomesticTransaction(
            deviceParams = parameters.component1(),
            encryptionTime = parameters.component2(),
            appId = parameters.component3(),
            signedDomesticTransactionDTO = transaction
        )

        // Any non-success response maps to DoneStep. A BSANException maps to ConfirmStep instead.
        // Other exceptions, such as the NoSuchElementException from first in buildTransaction, are
        // not caught here.
        when (response) {
            is Result2.Success -> success(Unit)
            else -> failure(RepaymentStep.DoneStep)
        }
    } catch (exception: BSANException) {
        Logger2.logError(logTag, null, exception)
        failure(RepaymentStep.ConfirmStep)
    }

    override fun selectCard(card: SolmeTraCardModel) {
        selection = createSelection(card)
        // Only cards whose virtualPan equals the chosen card's stay selected, so at most one
        // distinct pan is marked.
        cards = cards.map {
            it.copy(
                selected = it.virtualPan == card.virtualPan,
            )
        }
    }

    override fun selectOption(option: RepaymentOptionModel) {
        selection = selection?.copy(payment = option.copy(selected = true))
    }

    /**
     * Only the amount value changes, and the other fields of the payment amount are kept.
     */
    override fun setAmount(amount: BigDecimal) {
        selection = selection?.run {
            copy(payment = payment.copy(
                amount = payment.amount.copy(value = amount))
            )
        }
    }

    override fun getTransactionTitle(): String = cardLocalDataSource.getIxraRio().virtualPan

    override fun setDate(date: Calendar) {
        selection = selection?.copy(date = date)
    }

    override fun selectAccount(account: SolmeTraAccountModel) {
        selection = selection?.copy(account = account.copy(selected = true))
    }

    private fun buildTransaction(
        data: SolmeTraSelectionModel,
        title: String
    ): SignedDomesticTransactionDTO = with(data) {
        val amountDTO = payment.amount.toTransferAmountDTO()
        // first throws when the selected account id is no longer in the cache, for example after
        // confirm reloads it.
        val senderDTO = accountsWithDetails.first { it.id == account.id }.toTransferAccountDTO()
        val recipientDTO = creditCardAccounts.first { it.id == card.relatedAccount.id }
            .toTransferAccountDTO()
        val feeDTO = payment.amount.toTransferAmountDTO()
        // The execution date is formatted as YYYYMMDD from the selection's calendar.
        val date = timeManager.formatDateOrEmpty(
            date.time,
            TimeManager.TimeFormat.YYYYMMDD
        )

        SignedDomesticTransactionDTO(
            amount = amountDTO,
            senderAccount = senderDTO,
            recipientAccount = recipientDTO,
            fee = feeDTO,
            title = title,
            type = TransactionType.OWN_TRANSACTION,
            execDate = date,
            transferType = TransferType.INTERNAL,
            signature = TransactionSignatureDTO(1L, null)
        )
    }

    /**
     * Both the minimum and the total repayment amount must be present, or the card is skipped. The
     * disposed amount is made positive and falls back to zero when it is missing.
     */
    private fun CardInfo.mapToCardModel(): SolmeTraCardModel? {
        val minimumRepaymentAmount: PolandAmountDTO? =
            creditCardDetails.minimumRepaymentAmount
        val totalRepaymentAmount: PolandAmountDTO? = creditCardDetails.totalRepaymentAmount
        val disposedAmount: PolandAmountDTO? = relatedAccount.disposedAmount

        val disposedAmountModel = disposedAmount
            ?.toAmountModel()
            ?.absoluteAmount()
            ?: AmountModel(value = BigDecimal.ZERO)

        return if (minimumRepaymentAmount != null && totalRepaymentAmount != null) {
            // Each amount is clamped and then made absolute. A minimum of -150 stays -150 after
            // clampToZero and becomes 150. A positive 200 becomes 0 and stays 0.
            card.toCardModel(
                clampToZero(minimumRepaymentAmount.toAmountModel()).absoluteAmount(),
                clampToZero(totalRepaymentAmount.toAmountModel()).absoluteAmount(),
                disposedAmountModel, relatedAccount.toAccountModel()
            )
        } else {
            null
        }
    }

    private fun PolandCardDTO.toCardModel(
        minimalPayment: AmountModel,
        totalPayment: AmountModel,
        disposedAmount: AmountModel,
        relatedAccount: SolmeTraAccountModel,
    ) = SolmeTraCardModel(
        virtualPan = virtualPan,
        maskedPan = "*" + maskedPan.takeLast(4),
        name = name?.resolveName().orEmpty(),
        minimalPayment = minimalPayment,
        totalPayment = totalPayment,
        disposedAmount = disposedAmount,
        relatedAccount = relatedAccount,
        isAdditionalCard = hasMissingRoles(this),
    )

    // A card is additional when its roles don't cover both card holder and account owner
    private fun hasMissingRoles(card: PolandCardDTO): Boolean {
        val roles = card.roles
        // A card with null roles counts as a main card, not an additional one.
        return roles != null &&
            !roles.containsAll(listOf(RoleType.CARD_HOLDER, RoleType.OWNER_OF_ACCOUNT))
    }

    /**
     * Pairs a card with its credit card account by account number and with its remote details. The
     * details are fetched even when no account matches.
     */
    private fun findCardInfo(card: PolandCardDTO): CardInfo? {
        val relatedAccountNo = card.relatedAccountData?.accountNo

        val relatedAccount: PolandForTransactionAccountDTO? =
            creditCardAccounts.find { it.number == relatedAccountNo }

        val creditCardDetails: CreditCardAccountDetails? =
            fetchCreditCardDetails(card.virtualPan)

        return if (creditCardDetails != null && relatedAccount != null) {
            CardInfo(
                card = card,
                relatedAccount = relatedAccount,
                creditCardDetails = creditCardDetails
            )
        } else {
            null
        }
    }

    /**
     * Requests details with transactions included. Any non-success response, or a response without
     * credit card details, yields null.
     */
    private fun fetchCreditCardDetails(cardVirtualPan: String): CreditCardAccountDetails? {
        val requestModel = CardDetailsRequest(
            cardNumber = cardVirtualPan,
            includeTransactions = true
        )

        val response = cardsRemoteDataSource.getCardDetails(requestModel)

        if (response is Result2.Success) {
            val details = response.data?.creditCardAccountDetails
            return details
        }
        return null
    }

    /**
     * Starts a selection with the card and the default account both marked selected, the option
     * from buildRepaymentOption, and lastUpdated as the date.
     */
    fun createSelection(card: SolmeTraCardModel) =
        SolmeTraSelectionModel(
            card = card.copy(selected = true),
            account = findDefaultAccount().copy(selected = true),
            payment = buildRepaymentOption(card),
            date = lastUpdated
        )

    private fun findDefaultAccount(): SolmeTraAccountModel {
        // Falls back to the last option when none is flagged. last throws when accountOptions is
        // empty, which is the case confirm reports as AccountStep.
        return accountOptions.firstOrNull { it.selected } ?: accountOptions.last()
    }

    private fun buildRepaymentOption(card: SolmeTraCardModel): RepaymentOptionModel {
        // Picks the first nonzero amount, in the order minimal, full, then disposed limit. For
        // example, a minimal of 0 and a total of 300 give FULL with 300. When all three are zero,
        // the result is OTHER carrying the zero minimal amount.
        return when {
            !card.minimalPayment.value.isZero() ->
                RepaymentOptionModel(SolmeTraTypeModel.MINIMAL, card.minimalPayment, true)

            !card.totalPayment.value.isZero() ->
                RepaymentOptionModel(SolmeTraTypeModel.FULL, card.totalPayment, true)

            !card.disposedAmount.value.isZero() ->
                RepaymentOptionModel(SolmeTraTypeModel.LIMIT, card.disposedAmount, true)

            else ->
                RepaymentOptionModel(SolmeTraTypeModel.OTHER, card.minimalPayment, true)
        }
    }

    /**
     * min keeps zero or negative values and turns any positive value into zero.
     */
    private fun clampToZero(amount: AmountModel): AmountModel = amount.copy(
        value = amount.value.min(BigDecimal.ZERO)
    )

    private fun PolandForTransactionAccountDTO.toAccountModel(selected: Boolean = false) = SolmeTraAccountModel(
        id = id,
        name = name.resolveName(),
        number = number,
        availableFunds = availableFunds.toAmountModel(),
        disposedAmount = disposedAmount?.toAmountModel(),
        selected = selected
    )

    /**
     * Groups a card with its matched account and its non-null details, so that mapToCardModel can
     * read all three without null checks.
     */
    private data class CardInfo(
        val card: PolandCardDTO,
        val relatedAccount: PolandForTransactionAccountDTO,
        val creditCardDetails: CreditCardAccountDetails
    )
}
