/*
 * Dagger factory for CardsRepositoryImpl. It keeps a Provider for each of the eight constructor
 * dependencies and resolves all of them on every get(), so each call yields a new instance. create
 * builds this factory from the providers, while newInstance calls the constructor directly with
 * resolved values.
 */
package app.cards.presentation

import app.accountinfo.AccountInfoSource
import app.cards.data.CardsDataSource
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import annotations.MethodMarker
import app.cards.repository.CardRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import ixrario.SelectedIxraRioDataSource
import app.dravazo.DravaZoRepository

/**
 * The parameters follow the CardsRepositoryImpl constructor order, which get() and both companion
 * methods pass along positionally.
 */
public class CardsRepositoryProvider(
  private val cardsRemoteDataSource: Provider<CardsDataSource>,
  private val cardLocalDataSource: Provider<CardRepository>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val accountsInfoDataSource: Provider<AccountInfoSource>,
  private val dravaZoRemoteDataSource: Provider<DravaZoRepository>,
  private val selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>,
  private val imageManager: Provider<ImageManager>,
  private val timeManager: Provider<TimeManager>,
) : Factory<CardsRepositoryImpl> {
  /**
   * Providers are resolved in constructor order. Any change to the constructor's parameter list
   * must be mirrored here and in both companion methods.
   */
  override fun `get`(): CardsRepositoryImpl = newInstance(cardsRemoteDataSource.get(),
      cardLocalDataSource.get(), sessionLocalDataSource.get(), accountsInfoDataSource.get(),
      dravaZoRemoteDataSource.get(), selectedIxraRioDataSource.get(),
      imageManager.get(), timeManager.get())

  public companion object Factory {
    // @JvmStatic gives Java callers a static create. newInstance has no such annotation.
    @JvmStatic
    @MethodMarker
    public fun create(
      cardsRemoteDataSource: Provider<CardsDataSource>,
      cardLocalDataSource: Provider<CardRepository>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      accountsInfoDataSource: Provider<AccountInfoSource>,
      dravaZoRemoteDataSource: Provider<DravaZoRepository>,
      selectedIxraRioDataSource: Provider<SelectedIxraRioDataSource>,
      imageManager: Provider<ImageManager>,
      timeManager: Provider<TimeManager>,
    ): CardsRepositoryProvider = CardsRepositoryProvider(cardsRemoteDataSource, cardLocalDataSource,
        sessionLocalDataSource, accountsInfoDataSource, dravaZoRemoteDataSource,
        selectedIxraRioDataSource, imageManager, timeManager)

    // Passes the resolved dependencies straight to the CardsRepositoryImpl constructor, in the
    // same order used by get().
    @MethodMarker
    public fun newInstance(
      cardsRemoteDataSource: CardsDataSource,
      cardLocalDataSource: CardRepository,
      sessionLocalDataSource: PolandSessionState,
      accountsInfoDataSource: AccountInfoSource,
      dravaZoRemoteDataSource: DravaZoRepository,
      selectedIxraRioDataSource: SelectedIxraRioDataSource,
      imageManager: ImageManager,
      timeManager: TimeManager,
    ): CardsRepositoryImpl = CardsRepositoryImpl(cardsRemoteDataSource, cardLocalDataSource,
        sessionLocalDataSource, accountsInfoDataSource, dravaZoRemoteDataSource,
        selectedIxraRioDataSource, imageManager, timeManager)
  }
}
