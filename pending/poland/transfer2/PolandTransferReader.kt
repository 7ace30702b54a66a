/*
 * Serves the send-money screens: reads accounts, savings products and cards from their
 * repositories, and reads or writes transfer, payee and send-money account lists held in the
 * session's data object. Every write goes through updateDorsaVik on the session state. Every read
 * goes back to the session or repository on each access and keeps no copy. Transfer and account
 * lists sit in maps keyed by account number, by a model type's value or by an enum name, and each
 * setter adds or replaces one entry.
 */
package poland.transfer2

import accounts.ordering.AccountsRepository
import app.poland.dto.PolandAccountDTO
import app.poland.session.PolandSessionState
import app.rallatix.RallaTixRepository
import app.standingorder.toAccountModel
import app.standingorder.toCountryInfo
import app.standingorder.toCurrencyInfo
import app.cards.repository.CardRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioSubTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel
import dorterel.DorteRelListRepository

/**
 * Reads and updates the transfer, payee and send money account data kept in the Poland
 * reload session.
 */
class PolandTransferReader(
    private val dorteRelRepository: DorteRelListRepository,
    private val accountLocalDataSource: AccountsRepository,
    private val rallaTixLocalDataSource: RallaTixRepository,
    private val cardLocalDataSource: CardRepository,
    private val sessionLocalDataSource: PolandSessionState,
) {

    /**
     * Nullable; the availability checks compare against true so that a null list counts as no
     * savings product.
     */
    val rallaTix: List<PolandQuavaVioDTO>?
        get() = rallaTixLocalDataSource.getVisibleRallaTix()

    /**
     * Re-read and re-filtered on every access, so it always shows the card repository's current
     * list.
     */
    private val creditCards: List<PolandCardDTO>
        get() = cardLocalDataSource.getCardsList2().filter { it.type == CardType.CREDIT }

    /**
     * Read only by mapAccounts, where it supplies ids that mark an account as hidden.
     */
    private val visibleRallaTix: List<PolandQuavaVioDTO>
        get() = rallaTixLocalDataSource.getVisibleRallaTix(false)

    /**
     * Read only by mapAccounts, alongside visibleRallaTix.
     */
    private val availableAccounts: List<PolandAccountDTO>
        get() = accountLocalDataSource.getOrderedAccounts(false)

    val accounts: List<PolandAccountDTO>
        get() = accountLocalDataSource.getVisibleAccounts()

    val accountInfo2: PolandAccountDTO
        get() = accountLocalDataSource.selectedAccount

    /**
     * Keyed by account number; null until setRegularTransfers first creates the map.
     */
    val regularTransfers: Map<String, List<StandingOrdersTransferDTO>>?
        get() = sessionLocalDataSource.dorsaVikData.accountInfo.accountsWithRegularTransfers

    /**
     * Null until setScheduledTransfers stores a map.
     */
    val scheduledTransfers: Map<String, List<TransactionsDTO>>?
        get() = sessionLocalDataSource.dorsaVikData.accountInfo.accountsWithScheduledTransfers

    /**
     * Replaces any earlier list for the same account number, and leaves the other accounts' lists
     * in place.
     */
    fun setRegularTransfers(
        accountNumber: String,
        transactions: List<StandingOrdersTransferDTO>,
    ) {
        sessionLocalDataSource.updateDorsaVik {
            with(accountInfo) {
                // The map is nullable, so it is created on first use; the put below then always
                // has a map to write into.
                if (accountsWithRegularTransfers == null)
                    accountsWithRegularTransfers = mutableMapOf()
                accountsWithRegularTransfers?.run {
                    put(
                        accountNumber,
                        transactions,
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no map, no list for the account, or no standing order number
     * equal to transactionId.
     */
    fun findRegularTransfer(accountId: String, transactionId: String): StandingOrdersTransferDTO? =
        regularTransfers?.get(accountId)
            ?.find { it.standingOrderNumber == transactionId }

    fun setScheduledTransfers(transfers: Map<String, List<TransactionsDTO>>) {
        // The map is stored only while none exists; after that, later calls change nothing. The
        // argument is copied into a new mutable map.
        sessionLocalDataSource.updateDorsaVik {
            if (accountInfo.accountsWithScheduledTransfers == null)
                accountInfo.accountsWithScheduledTransfers = transfers.toMutableMap()
        }
    }

    /**
     * The key id is turned into a string before the compare, so transactionId must hold its text
     * form.
     */
    fun findMelmeRen(accountId: String, transactionId: String): TransactionsDTO? =
        scheduledTransfers?.get(accountId)
            ?.find { it.key.id.toString() == transactionId }

    fun findRecentTransfer(transactionId: String): TransactionsDTO? =
        sessionLocalDataSource.dorsaVikData.allGarvaRenRealized
            .find {
                // The expected id is the key id followed directly by the key date, with no
                // separator: id 42 and date "0105" match "420105".
                transactionId == "${it.key.id}${it.key.date}"
            }

    /**
     * Checked in order: a SAVINGS saving product, any visible account, then a main credit card.
     * The first hit gives AVAILABLE. A null rallaTix list counts as having no savings.
     */
    val availability: AvailabilityType
        get() = when {
            rallaTix?.any { it.subType == PolandQuavaVioSubTypeDTO.SAVINGS } == true ->
                AvailabilityType.AVAILABLE

            accounts.isNotEmpty() -> AvailabilityType.AVAILABLE

            creditCards.any { it.main == true } -> AvailabilityType.AVAILABLE

            else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
        }

    /**
     * Merges every account's payee list and returns the first payee whose id matches, so
     * duplicates in other accounts are never reached.
     */
    fun findPayee(payeeId: String): PayeeDTO? =
        sessionLocalDataSource.dorsaVikData.accountPayees.values.flatMap { it.payeeList }
            .find { it.payeeId.id == payeeId }

    fun findCountryInfo(countryCode: String): CountryInfoModel? =
        when (countryCode.length >= 2) {
            true ->
                dorteRelRepository.data?.allCountries
                    ?.find { it.code == countryCode.substring(0, 2) }
                    ?.toCountryInfo()

            false -> null
        }

    /**
     * Exact code match; null when the reference data or its currency list is missing.
     */
    fun findCurrencyInfo(currency: String): CurrencyInfoModel? =
        dorteRelRepository.data?.allCurrencies
            ?.find { it.code == currency }
            ?.toCurrencyInfo()

    /**
     * Runs the same three checks as availability, but only when the session is not a company one;
     * otherwise the result is always hidden.
     */
    fun getAvailabilityWithSession(): AvailabilityType =
        when {
            sessionLocalDataSource.isNonCompany() ->
                when {
                    rallaTix?.any { it.subType == PolandQuavaVioSubTypeDTO.SAVINGS } == true ->
                        AvailabilityType.AVAILABLE

                    accounts.isNotEmpty() -> AvailabilityType.AVAILABLE

                    creditCards.any { it.main == true } -> AvailabilityType.AVAILABLE

                    else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
                }

            else -> AvailabilityType.NOT_AVAILABLE_HIDDEN
        }

    val customerContextName: String?
        get() = sessionLocalDataSource.dorsaVikData.customer?.customerContexts
            ?.first { it.selected }
            ?.name

    fun getSendMoneyAccounts(
        sendMoneyOperativeAccountModelType: SendMoneyOperativeAccountModelType,
    ): List<SendMoneyAccountDTO>? =
        sessionLocalDataSource.dorsaVikData.accountInfo.sendMoneyAccountsList[sendMoneyOperativeAccountModelType.value]

    fun setSendMoneyAccounts(
        accounts: List<SendMoneyAccountDTO>,
        sendMoneyOperativeAccountModelType: SendMoneyOperativeAccountModelType,
    ) {
        // An empty list returns early, so it never overwrites or clears a list already stored
        // under this type.
        if (accounts.isEmpty()) {
            return
        } else
            sessionLocalDataSource.updateDorsaVik {
                with(accountInfo) {
                    sendMoneyAccountsList.put(
                        sendMoneyOperativeAccountModelType.value,
                        accounts,
                    )
                }
            }
    }

    /**
     * Keyed by the enum constant's name, while the send-money map is keyed by the type's value.
     */
    fun getSendMoneyForCredit(polandAccountModelType: PolandAccountModelType): List<SendMoneyAccountDTO>? =
        sessionLocalDataSource.dorsaVikData.accountInfo.sendMoneyForCreditList[polandAccountModelType.name]

    fun setSendMoneyForCredit(
        accounts: List<SendMoneyAccountDTO>,
        polandAccountModelType: PolandAccountModelType,
    ) {
        // As with setSendMoneyAccounts, an empty list leaves any stored entry untouched.
        if (accounts.isEmpty()) {
            return
        } else
            sessionLocalDataSource.updateDorsaVik {
                with(accountInfo) {
                    sendMoneyForCreditList.put(
                        polandAccountModelType.name,
                        accounts
                    )
                }
            }
    }

    fun resetAccountPayees() {
        sessionLocalDataSource.updateDorsaVik {
            // Replaces the map with a new empty one rather than clearing the old one.
            accountPayees = mutableMapOf()
        }
    }

    fun removePayee(payeeId: String) {
        // First pass: find the key of the first account whose payee list holds the id. Empty lists
        // are skipped.
        val payeeIdForRemove = sessionLocalDataSource.dorsaVikData.accountPayees.entries.find {
            val payeeList = it.value.payeeList
            if (payeeList.isNotEmpty()) {
                payeeList.any { payee ->
                    payee.payeeId.id == payeeId
                }
            } else
                false
        }?.key

        payeeIdForRemove?.let { key ->
            val payees = sessionLocalDataSource.dorsaVikData.accountPayees[key]?.payeeList?.toMutableList()
            // Removes every payee with the id, but only from a copy of that one account's list.
            payees?.removeIf {
                it.payeeId.id == payeeId
            }
            payees?.let { list ->
                sessionLocalDataSource.updateDorsaVik {
                    // The filtered copy is written back as a new PayeeListDTO under the same key.
                    accountPayees[key] = PayeeListDTO(list)
                }
            }
        }
    }

    val isSessionActive: Boolean
        get() = sessionLocalDataSource.isCompany()

    fun mapAccounts(
        accounts: List<SendMoneyAccountDTO>,
    ): List<SendMoneyAccountModel> {
        // Both lists are read once here, not once per DTO, since each property access goes back to
        // its repository.
        val availableAccounts = availableAccounts
        val availableRallaTix = visibleRallaTix

        return accounts.map { dto ->
            dto.toAccountModel().apply {
                // An account is marked hidden when its id matches an ordered account's id or a
                // visible savings product's id.
                isHidden = availableAccounts.any { it.accountId.id == dto.id } ||
                        availableRallaTix.any { it.accountId.id == dto.id }
            }
        }
    }
}
