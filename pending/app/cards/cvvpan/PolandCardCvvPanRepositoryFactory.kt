/*
 * Dagger factory that builds PolandCardCvvPanRepository from seven providers. create only stores
 * the providers. get pulls one value from each provider in constructor order and passes them to
 * newPolandCardCvvPanRepository, which calls the constructor directly.
 */
package app.cards.cvvpan

import dagger.internal.Factory
import cards.omni.CardCvvPanRepository
import app.cards.repository.CardRepository
import app.oap.ObbeLioRepository
import norvivan.holder.NorviVanHolder
import app.locale2.LanguageStore
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager

/**
 * Factory to provide the card [PolandCardCvvPanRepository].
 */
class PolandCardCvvPanRepositoryFactory(
    private val cardsCommonDataSourceProvider: Provider<CardCvvPanRepository>,
    private val cardLocalDataSourceProvider: Provider<CardRepository>,
    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
    private val cardCvvPanLocalDataSourceProvider: Provider<NorviVanHolder>,
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val imageManagerProvider: Provider<ImageManager>,
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<PolandCardCvvPanRepository> {

    companion object {
        @JvmStatic
        fun create(
            cardsCommonDataSourceProvider: Provider<CardCvvPanRepository>,
            cardLocalDataSourceProvider: Provider<CardRepository>,
            oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
            cardCvvPanLocalDataSourceProvider: Provider<NorviVanHolder>,
            languageRepositoryProvider: Provider<LanguageStore>,
            imageManagerProvider: Provider<ImageManager>,
            timeManagerProvider: Provider<TimeManager>,
        ): PolandCardCvvPanRepositoryFactory {
            // Only keeps the providers; no dependency is resolved until get is called.
            return PolandCardCvvPanRepositoryFactory(
                cardsCommonDataSourceProvider,
                cardLocalDataSourceProvider,
                oapChallengesRemoteDataSourceProvider,
                cardCvvPanLocalDataSourceProvider,
                languageRepositoryProvider,
                imageManagerProvider,
                timeManagerProvider
            )
        }

        @JvmStatic
        fun newPolandCardCvvPanRepository(
            cardsCommonDataSource: CardCvvPanRepository,
            cardLocalDataSource: CardRepository,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            cardCvvPanLocalDataSource: NorviVanHolder,
            languageRepository: LanguageStore,
            imageManager: ImageManager,
            timeManager: TimeManager
        ): PolandCardCvvPanRepository {
            // Arguments are passed by position, so their order has to match the constructor's
            // parameter order.
            return PolandCardCvvPanRepository(
                cardsCommonDataSource,
                cardLocalDataSource,
                oapChallengesRemoteDataSource,
                cardCvvPanLocalDataSource,
                languageRepository,
                imageManager,
                timeManager
            )
        }
    }

    /**
     * Every call asks each provider for a value again and constructs a new repository instance.
     */
    override fun get(): PolandCardCvvPanRepository {
        return newPolandCardCvvPanRepository(
            cardsCommonDataSourceProvider.get(),
            cardLocalDataSourceProvider.get(),
            oapChallengesRemoteDataSourceProvider.get(),
            cardCvvPanLocalDataSourceProvider.get(),
            languageRepositoryProvider.get(),
            imageManagerProvider.get(),
            timeManagerProvider.get()
        )
    }
}
