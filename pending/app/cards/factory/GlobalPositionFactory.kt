/*
 * Wires eight injected providers into a new SolmeTraPresenter in the shape dagger.internal.Factory
 * expects. create only stores the providers. get() resolves every provider and passes the values
 * to newGlobalPosition, which calls the presenter constructor with the same eight values in the
 * same order. Several parameter names do not match their types: accountsDataSource holds an
 * ElriDorRepository and cardLocalDataSource holds a CardRepository. Read the types to know what
 * each value is. A change to the presenter's constructor must be made in the fields, create and
 * newGlobalPosition alike.
 */
package app.cards.factory

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import account.tax.remote.ElriDorRepository
import app.cards.data.CardsDataSource
import app.cards.repository.CardRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import gartavo.DeviceParamsProvider
import app.poland.session.PolandSessionState
import transfer.domestic.DomesticSignatureBuilder
import transfer.domestic.DomesticTransactionGateway

/**
 * Builds a SolmeTraPresenter, not a global position. None of the eight holders is read when
 * the factory is constructed, only when get() runs.
 */
class GlobalPositionFactory(
    private val accountsDataSource: a_2<ElriDorRepository>,
    private val cardLocalDataSource: a_2<CardRepository>,
    private val cardsRemoteDataSource: a_2<CardsDataSource>,
    private val transactionDataSource: a_2<DomesticTransactionGateway>,
    private val trustedDeviceParamsProvider: a_2<DeviceParamsProvider>,
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val transactionParamsFormatter: a_2<DomesticSignatureBuilder>,
    private val timeManager: a_2<TimeManager>
) : e_2<SolmeTraPresenter> {

    /**
     * Every call builds a new presenter and asks all eight providers again. Whether two presenters
     * share a repository or the same TimeManager is decided by how those providers are bound, not
     * here.
     */
    override fun get(): SolmeTraPresenter {
        return newGlobalPosition(
            accountsDataSource.get(),
            cardLocalDataSource.get(),
            cardsRemoteDataSource.get(),
            transactionDataSource.get(),
            trustedDeviceParamsProvider.get(),
            sessionLocalDataSource.get(),
            transactionParamsFormatter.get(),
            timeManager.get()
        )
    }

    companion object {
        /**
         * Static entry point for generated or Java callers; it wraps the providers without
         * resolving any of them.
         */
        @JvmStatic
        fun create(
            accountsDataSource: a_2<ElriDorRepository>,
            cardLocalDataSource: a_2<CardRepository>,
            cardsRemoteDataSource: a_2<CardsDataSource>,
            transactionDataSource: a_2<DomesticTransactionGateway>,
            trustedDeviceParamsProvider: a_2<DeviceParamsProvider>,
            sessionLocalDataSource: a_2<PolandSessionState>,
            transactionParamsFormatter: a_2<DomesticSignatureBuilder>,
            timeManager: a_2<TimeManager>): GlobalPositionFactory {
            return GlobalPositionFactory(
                accountsDataSource,
                cardLocalDataSource,
                cardsRemoteDataSource,
                transactionDataSource,
                trustedDeviceParamsProvider,
                sessionLocalDataSource,
                transactionParamsFormatter,
                timeManager)
        }

        /**
         * Builds the presenter from already-resolved values, for callers that hold instances
         * rather than providers. get() routes through it, so both paths construct the presenter
         * the same way.
         */
        @JvmStatic
        fun newGlobalPosition(
            accountsDataSource: ElriDorRepository,
            cardLocalDataSource: CardRepository,
            cardsRemoteDataSource: CardsDataSource,
            transactionDataSource: DomesticTransactionGateway,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            sessionLocalDataSource: PolandSessionState,
            transactionParamsFormatter: DomesticSignatureBuilder,
            timeManager: TimeManager): SolmeTraPresenter {
            return SolmeTraPresenter(
                accountsDataSource,
                cardLocalDataSource,
                cardsRemoteDataSource,
                transactionDataSource,
                trustedDeviceParamsProvider,
                sessionLocalDataSource,
                transactionParamsFormatter,
                timeManager)
        }
    }
}
