/*
 * Dagger factory that builds a CardTransactionRepository from thirteen injected dependencies. Each
 * one is held as a Provider and only resolved inside get(), so every get() call asks each provider
 * afresh and constructs a new repository. The companion's create wraps the providers into this
 * factory, and newInstance does the actual constructor call. get() routes through newInstance, so
 * both paths share one argument order.
 */
package app.cards.presentation

import app.accountinfo.AccountInfoSource
import app.cards.data.CardsDataSource
import javax.inject.Provider
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.document.pdf.PdfLocalDataSource
import app.poland.session.PolandSessionState
import accounts3.AccountsRepository
import annotations.MethodMarker
import cardfilter.CardFilterDataSource
import app.cards.repository.CardRepository
import cardsettings.CardFilterSettings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import ixrario.SelectedIxraRioDataSource
import dorremex.DorreMexDataSource

/**
 * Field names do not always match their types, for example cardLocalDataSource holds a
 * CardRepository. Wiring is decided by type and position, not by these names.
 */
public class CardsProviderFactoryHolder(
  private val accountsInfoDataSource: Provider<AccountInfoSource>,
  private val cardFilterDataSource: Provider<CardFilterDataSource>,
  private val cardLocalDataSource: Provider<CardRepository>,
  private val cardsRemoteDataSource: Provider<CardsDataSource>,
  private val accountsRemoteDataSource: Provider<AccountsRepository>,
  private val languageRepository: Provider<LanguageStore>,
  private val pdfLocalDataSource: Provider<PdfLocalDataSource>,
  private val selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>,
  private val dorreMexDataSource: Provider<DorreMexDataSource>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val cardsConfig: Provider<CardFilterSettings>,
  private val imageManager: Provider<ImageManager>,
  private val timeManager: Provider<TimeManager>,
) : Factory<CardTransactionRepository> {
  /**
   * Each Provider.get() is called in exactly the parameter order of newInstance. Reordering either
   * list without the other would pass the wrong values or fail to compile where the types differ.
   */
  override fun `get`(): CardTransactionRepository = newInstance(accountsInfoDataSource.get(),
      cardFilterDataSource.get(), cardLocalDataSource.get(), cardsRemoteDataSource.get(),
      accountsRemoteDataSource.get(), languageRepository.get(), pdfLocalDataSource.get(),
      selectedIxraRioDataSource.get(), dorreMexDataSource.get(),
      sessionLocalDataSource.get(), cardsConfig.get(), imageManager.get(), timeManager.get())

  /**
   * The companion is named Factory. Inside this file, that name refers to the companion rather
   * than the imported dagger.internal.Factory, except in the supertype clause above.
   */
  public companion object Factory {
    // @JvmStatic exposes create as a static method to Java callers. newInstance lacks it and is
    // reached through the companion instance.
    @JvmStatic
    @MethodMarker
    public fun create(
      accountsInfoDataSource: Provider<AccountInfoSource>,
      cardFilterDataSource: Provider<CardFilterDataSource>,
      cardLocalDataSource: Provider<CardRepository>,
      cardsRemoteDataSource: Provider<CardsDataSource>,
      accountsRemoteDataSource: Provider<AccountsRepository>,
      languageRepository: Provider<LanguageStore>,
      pdfLocalDataSource: Provider<PdfLocalDataSource>,
      selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>,
      dorreMexDataSource: Provider<DorreMexDataSource>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      cardsConfig: Provider<CardFilterSettings>,
      imageManager: Provider<ImageManager>,
      timeManager: Provider<TimeManager>,
    ): CardsProviderFactoryHolder = CardsProviderFactoryHolder(accountsInfoDataSource,
        cardFilterDataSource, cardLocalDataSource, cardsRemoteDataSource, accountsRemoteDataSource,
        languageRepository, pdfLocalDataSource, selectedIxraRioDataSource,
        dorreMexDataSource, sessionLocalDataSource, cardsConfig, imageManager,
        timeManager)

    // Passes the already-resolved dependencies positionally to the CardTransactionRepository
    // constructor. This positional order is the one that get() follows.
    @MethodMarker
    public fun newInstance(
      accountsInfoDataSource: AccountInfoSource,
      cardFilterDataSource: CardFilterDataSource,
      cardLocalDataSource: CardRepository,
      cardsRemoteDataSource: CardsDataSource,
      accountsRemoteDataSource: AccountsRepository,
      languageRepository: LanguageStore,
      pdfLocalDataSource: PdfLocalDataSource,
      selectedIxraRioDataSource: SelectedIxraRioDataSource,
      dorreMexDataSource: DorreMexDataSource,
      sessionLocalDataSource: PolandSessionState,
      cardsConfig: CardFilterSettings,
      imageManager: ImageManager,
      timeManager: TimeManager,
    ): CardTransactionRepository = CardTransactionRepository(accountsInfoDataSource,
        cardFilterDataSource, cardLocalDataSource, cardsRemoteDataSource, accountsRemoteDataSource,
        languageRepository, pdfLocalDataSource, selectedIxraRioDataSource,
        dorreMexDataSource, sessionLocalDataSource, cardsConfig, imageManager,
        timeManager)
  }
}
