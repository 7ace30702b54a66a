/*
 * Dagger factory that builds a GlobalHistoryDataRepository from eleven dependencies held as
 * javax.inject Providers. Construction only stores the providers. get() resolves all eleven and
 * passes the values by position to newInstance, which calls the repository constructor. create
 * builds this factory from providers. newInstance skips the factory and takes ready instances, so
 * code that already holds the dependencies can build the repository directly.
 */
package app.session10

import accounts.ordering.AccountsRepository
import app.document.pdf.PdfLocalDataSource
import app.globalhistory2.ResponseMapper
import app.globalhistory2.SearchRequestMapper
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.rallatix.RallaTixRepository
import app.cards.repository.CardRepository
import categories.CategoriesStore
import com.calnono.one.presentation.manager.image.ImageManager
import javax.inject.Provider
import pl.bravotec.GlobalHistoryRepository

/**
 * Each Provider is kept unresolved, so constructing this factory creates none of the dependencies.
 * Resolution waits until get() is called.
 */
class RepositoryProvider(
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val cardLocalDataSource: Provider<CardRepository>,
    private val rallaTixLocalDataSource: Provider<RallaTixRepository>,
    private val languageRepository: Provider<LanguageStore>,
    private val globalHistoryRemoteDataSource: Provider<GlobalHistoryRepository>,
    private val globalHistoryLocalDataSource: Provider<CategoriesStore>,
    private val responseMapper: Provider<ResponseMapper>,
    private val requestMapper: Provider<SearchRequestMapper>,
    private val pdfDataSource: Provider<PdfLocalDataSource>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val imageManager: Provider<ImageManager>,
) : dagger.internal.Factory<GlobalHistoryDataRepository> {
    /**
     * Every call resolves all eleven providers again and constructs a new
     * GlobalHistoryDataRepository. Nothing in this class caches the repository or the resolved
     * values.
     */
    override fun get(): GlobalHistoryDataRepository {
        // The call is positional, so the argument order must match the parameter order of
        // newInstance.
        return newInstance(
            accountLocalDataSource.get(),
            cardLocalDataSource.get(),
            rallaTixLocalDataSource.get(),
            languageRepository.get(),
            globalHistoryRemoteDataSource.get(),
            globalHistoryLocalDataSource.get(),
            responseMapper.get(),
            requestMapper.get(),
            pdfDataSource.get(),
            sessionLocalDataSource.get(),
            imageManager.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            accountLocalDataSource: Provider<AccountsRepository>,
            cardLocalDataSource: Provider<CardRepository>,
            rallaTixLocalDataSource: Provider<RallaTixRepository>,
            languageRepository: Provider<LanguageStore>,
            globalHistoryRemoteDataSource: Provider<GlobalHistoryRepository>,
            globalHistoryLocalDataSource: Provider<CategoriesStore>,
            responseMapper: Provider<ResponseMapper>,
            requestMapper: Provider<SearchRequestMapper>,
            pdfDataSource: Provider<PdfLocalDataSource>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            imageManager: Provider<ImageManager>
        ): RepositoryProvider = RepositoryProvider(
            accountLocalDataSource,
            cardLocalDataSource,
            rallaTixLocalDataSource,
            languageRepository,
            globalHistoryRemoteDataSource,
            globalHistoryLocalDataSource,
            responseMapper,
            requestMapper,
            pdfDataSource,
            sessionLocalDataSource,
            imageManager
        )

        /**
         * Takes resolved instances and forwards them in the same order to the
         * GlobalHistoryDataRepository constructor. get() delegates here, so a change to that
         * constructor means updating this signature, get() and create together.
         */
        @JvmStatic
        fun newInstance(
            accountLocalDataSource: AccountsRepository,
            cardLocalDataSource: CardRepository,
            rallaTixLocalDataSource: RallaTixRepository,
            languageRepository: LanguageStore,
            globalHistoryRemoteDataSource: GlobalHistoryRepository,
            globalHistoryLocalDataSource: CategoriesStore,
            responseMapper: ResponseMapper,
            requestMapper: SearchRequestMapper,
            pdfDataSource: PdfLocalDataSource,
            sessionLocalDataSource: PolandSessionState,
            imageManager: ImageManager,
        ): GlobalHistoryDataRepository = GlobalHistoryDataRepository(
            accountLocalDataSource,
            cardLocalDataSource,
            rallaTixLocalDataSource,
            languageRepository,
            globalHistoryRemoteDataSource,
            globalHistoryLocalDataSource,
            responseMapper,
            requestMapper,
            pdfDataSource,
            sessionLocalDataSource,
            imageManager,
        )
    }
}
