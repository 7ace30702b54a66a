/*
 * Supplies the send-money home data for the Poland variant: recent and realized transaction lists,
 * payee searches with country info, favorite ordering and navigation entries. Transaction and
 * payee lookups first read slots in sessionLocalDataSource.dorsaVikData and only call SendMoneyApi
 * when a slot is empty, storing a successful response back for later calls. Remote failures fall
 * back to empty lists, except in searchPayees, which turns the failure into a DomainError. Payee
 * lists are reordered by the favorites kept in UserSessionStore, which hideAliases overwrites.
 */
package com.calnono.one.pl.data.feature.sendmoney

import app.core.result.Result2
import app.core.result.getOrDefault
import app.core.result.getOrNull
import app.core.result.success
import app.markers.PayeesRequest
import app.markers.GarvaRenRequest
import app.pl.model.DomainError
import app.sendmoney.api.SendMoneyApi
import app.poland.session.PolandSessionState
import app.standingorder.toPayeeSummaryModel
import app.standingorder.toGarvaRenModel
import app.transfers2.PolandPayeeModel
import app.user.session.UserSessionStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.sendmoney.domain.model.PayeeRecipientTypeModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.utilities.extension.flatten
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import injection.config.AppScope
import navigation.model.NavigationProvider
import poland.transfer.PolandPayeesRequest
import poland.transfer2.PolandTransferReader
import sendmoney.home.SendMoneyGarvaRenRepository
import sendmoney.home.SendMoneyGarvaRenRepositoryImpl
import sendmoney.model.CountryInfoModel

/**
 * Anvil binds this class to SendMoneyGarvaRenRepository in AppScope in place of
 * SendMoneyGarvaRenRepositoryImpl, so only one implementation is active.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [SendMoneyGarvaRenRepositoryImpl::class]
)
class SendMoneyHomeRepositoryImpl constructor(
    private val remoteDataSource: SendMoneyApi,
    private val localDataSource: PolandTransferReader,
    private val sessionLocalDataSource: PolandSessionState,
    private val navigationProvider: NavigationProvider,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val timeManager: TimeManager

) : SendMoneyGarvaRenRepository {


    /**
     * Null when the session holds no customer, which makes navigations empty.
     */
    private val customer: CustomerDTO?
        get() = sessionLocalDataSource.dorsaVikData.customer

    /**
     * Emits exactly one list per collection; the session slot is read when the flow is collected,
     * not when this method is called.
     */
    override fun getAllGarvaRen(isHistoryQuery: Boolean) = flow {
        var recentTransactions = sessionLocalDataSource.dorsaVikData.allGarvaRen
        // Null means not loaded yet; an empty list that was fetched successfully is non-null, so
        // it is kept and not requested again.
        if (recentTransactions == null) {
            recentTransactions = remoteDataSource.getTransactionList(
                TransactionListRequestDTO(
                    transactionStatusCode = "ALL",
                    fromDate = -1000,
                    toDate = -1
                )
            ).onSuccess {
                // Only a success is stored, so after a failure the flow emits an empty list and
                // the next collection retries the request.
                sessionLocalDataSource.dorsaVikData.allGarvaRen = it
            }.getOrDefault(emptyList())
        }

        val result = recentTransactions.map { transactions ->
            transactions.toGarvaRenModel(timeManager)
        }
        emit(result)
    }

    override fun getGarvaRenRealized(request: GarvaRenRequest) = flow {
        // The safe cast sends any request that is not a TransferSepaTypeModel to the else branch
        // instead of throwing.
        when (request as? TransferSepaTypeModel) {
            TransferSepaTypeModel.NATIONAL_TRANSFER -> {
                var garvaRenRealized =
                    sessionLocalDataSource.dorsaVikData.garvaRenRealizedDomestic
                if (garvaRenRealized == null) {
                    val transactions = remoteDataSource.getLastTransactions(
                        "10"
                    ).onSuccess {
                        sessionLocalDataSource.dorsaVikData.garvaRenRealizedDomestic =
                            it
                    }
                    garvaRenRealized = transactions.getOrDefault(emptyList())
                }
                emit(garvaRenRealized.map { transactions ->
                    transactions.toGarvaRenModel(timeManager)
                })
            }

            // Both international types share one session slot and one endpoint, so a list loaded
            // for one is reused for the other.
            TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
            TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> {
                var garvaRenRealized =
                    sessionLocalDataSource.dorsaVikData.garvaRenRealizedInternational
                if (garvaRenRealized == null) {
                    val transactions = remoteDataSource.getTransactionsHistory(
                        "10"
                    ).onSuccess {
                        sessionLocalDataSource.dorsaVikData.garvaRenRealizedInternational =
                            it
                    }
                    garvaRenRealized = transactions.getOrDefault(emptyList())
                }
                emit(garvaRenRealized.map { transactions ->
                    transactions.toGarvaRenModel(timeManager)
                })
            }

            else -> {
                // Same read, fetch-on-null and store-on-success steps as the branches above, but
                // with its own slot and endpoint.
                var garvaRenRealized =
                    sessionLocalDataSource.dorsaVikData.garvaRenRealizedAny
                if (garvaRenRealized == null) {
                    val transactions = remoteDataSource.getPendingTransactions("10")
                        .onSuccess {
                            sessionLocalDataSource.dorsaVikData.garvaRenRealizedAny = it
                        }
                    garvaRenRealized = transactions.getOrDefault(emptyList())
                }
                emit(garvaRenRealized.map { transactions ->
                    transactions.toGarvaRenModel(timeManager)
                })
            }
        }
    }

    override fun getGarvaRenReceived(): Flow<List<GarvaRenModel>> = flow {
        // Always emits one empty list and makes no remote call.
        emit(emptyList())
    }

    override fun searchPayees(request: PayeesRequest): Result2<List<PolandPayeeModel>, DomainError> {
        // Favorites are read once up front, so the cached and the remote path both order payees by
        // the same snapshot.
        val currentHiddenAliases = userPrefsLocalDataSource.userPref.favorites

        // The unchecked cast throws for any other PayeesRequest type; joinToString uses its
        // default ", " separator, so two types whose values are A and B give "A, B", and a null
        // list gives null.
        val recipientType =
            (request as PolandPayeesRequest).payeeRecipientTypeList?.joinToString(transform = ::mapRecipientType)

        // The session map uses recipientType, or "" when it is null, as its key, while the remote
        // call receives the null itself; a cached hit skips the network but is still reordered by
        // the current favorites.
        return sessionLocalDataSource.dorsaVikData.accountPayees[recipientType ?: ""]?.let {
            success(mergeFavoritePayees(currentHiddenAliases, it))
        } ?: remoteDataSource.getAccountPayees(
            recipientType
        ).onSuccess { payeesDTO ->
            sessionLocalDataSource.updateDorsaVik {
                // Stored under the same key that the lookup above uses, so the next search with
                // these types is served from the session.
                it.accountPayees[recipientType ?: ""] = payeesDTO
            }
        }.map { payeesDTO ->
            mergeFavoritePayees(currentHiddenAliases, payeesDTO)
        }.mapFailure {
            // The status code becomes text, and a missing description becomes an empty string.
            DomainError(
                code = it.statusCode.toString(),
                description = it.description ?: ""
            )
        }
    }

    override fun getPayeesAndCountry(
        request: PayeesRequest
    ): Flow<List<Pair<PolandPayeeModel, CountryInfoModel>>> {
        // searchPayees runs when this function is called, before anything is collected; on failure
        // getOrNull yields null and the returned flow emits nothing.
        val payees = searchPayees(request).getOrNull()
        val flowPayees = (payees ?: emptyList()).asFlow()
        return flowPayees.map {
            // Each payee becomes a one-element flow, and flatten combines these into a single flow
            // of pairs.
            it.toPayeeCountryInfo()

        }.flatten()
    }

    private fun PolandPayeeModel.toPayeeCountryInfo() = flow {
        emit(
            when (bankIdentifierType) {
                // IBAN payees are looked up by their iban; all others by countryCode, or by an
                // empty string when it is null.
                BankIdentifierModelType.IBAN -> this@toPayeeCountryInfo to localDataSource.findCountryInfo(
                    iban
                )

                else -> this@toPayeeCountryInfo to localDataSource.findCountryInfo(
                    countryCode.orEmpty()
                )
            }
        )
    }


    // Favorite payees come first, in the order of the saved aliases, followed by the rest.
    private fun mergeFavoritePayees(
        hiddenAliases: List<String>,
        payeesDTO: PayeeListDTO
    ): List<PolandPayeeModel> {
        val payees = payeesDTO.payeeList.map { it.toPayeeSummaryModel() }

        // With aliases [B, X, A] and payees [A, B, C], the ids B and A match and X is dropped,
        // giving [B, A]; a repeated alias would add the same payee twice.
        val sortedPayees = hiddenAliases.mapNotNull { hiddenAlias ->
            payees.firstOrNull { it.id == hiddenAlias }.let { it }
        }

        return ArrayList(sortedPayees).apply {
            // minus with a set removes every payee already placed, so the example above ends as
            // [B, A, C] with the rest in their original order.
            addAll(payees.minus(sortedPayees.toSet()))
        }
    }

    private fun mapRecipientType(
        payeeRecipientTypeModel: PayeeRecipientTypeModel
    ) = payeeRecipientTypeModel.value


    override fun hideAliases(aliasList: List<String>) {
        // Replaces the whole stored list rather than adding to it; the next searchPayees call
        // orders payees by this new list.
        userPrefsLocalDataSource.updatePreference { currentPrefs ->
            currentPrefs.favorites = aliasList
        }
    }

    /**
     * Passed straight through from the transfer reader on every read.
     */
    override val availability: AvailabilityType
        get() = localDataSource.availability

    override val navigations: List<Navigation>
        get() = (customer?.customerContexts?.any { it.selected } == true)
            .let {
                // Entries are returned only when a customer exists and at least one of its
                // contexts is selected; otherwise the list is empty.
                if (it) navigationProvider.navigations else emptyList()
            }

}
