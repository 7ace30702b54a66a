/*
 * Builds PolandTransferReader instances for dependency injection. get resolves each of its five
 * providers at call time and passes the results to newPolandTransferReader, so every call makes a
 * new reader from whatever the providers return then. create only wraps the providers in a factory
 * and resolves nothing.
 */
package poland.transfer2

import accounts.ordering.AccountsRepository
import app.poland.session.PolandSessionState
import app.rallatix.RallaTixRepository
import annotations.MethodMarker
import app.cards.repository.CardRepository
import dagger.internal.Factory
import javax.inject.Provider
import dorterel.DorteRelListRepository

class PolandTransferReaderFactory(
    private val dorteRelRepository: Provider<DorteRelListRepository>,
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val rallaTixLocalDataSource: Provider<RallaTixRepository>,
    private val cardLocalDataSource: Provider<CardRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<PolandTransferReader> {

    /**
     * Each call asks every provider again; no reader is cached here.
     */
    override fun get(): PolandTransferReader {
        return newPolandTransferReader(
            dorteRelRepository = dorteRelRepository.get(),
            accountLocalDataSource = accountLocalDataSource.get(),
            rallaTixLocalDataSource = rallaTixLocalDataSource.get(),
            cardLocalDataSource = cardLocalDataSource.get(),
            sessionLocalDataSource = sessionLocalDataSource.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            dorteRelRepository: Provider<DorteRelListRepository>,
            accountLocalDataSource: Provider<AccountsRepository>,
            rallaTixLocalDataSource: Provider<RallaTixRepository>,
            cardLocalDataSource: Provider<CardRepository>,
            sessionLocalDataSource: Provider<PolandSessionState>
        ):PolandTransferReaderFactory {
            return PolandTransferReaderFactory(dorteRelRepository, accountLocalDataSource, rallaTixLocalDataSource, cardLocalDataSource, sessionLocalDataSource)
        }

        /**
         * Builds a reader straight from resolved instances, without any providers.
         */
        @MethodMarker
        fun newPolandTransferReader(
            dorteRelRepository: DorteRelListRepository,
            accountLocalDataSource: AccountsRepository,
            rallaTixLocalDataSource: RallaTixRepository,
            cardLocalDataSource: CardRepository,
            sessionLocalDataSource: PolandSessionState
        ):PolandTransferReader {
            return PolandTransferReader(
                dorteRelRepository = dorteRelRepository,
                accountLocalDataSource = accountLocalDataSource,
                rallaTixLocalDataSource = rallaTixLocalDataSource,
                cardLocalDataSource = cardLocalDataSource,
                sessionLocalDataSource = sessionLocalDataSource
            )
        }
    }
}
