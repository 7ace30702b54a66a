/*
 * Dagger-style factory that assembles TorlaDexRepositoryImpl from eleven injected dependencies.
 * Each dependency arrives as a Provider, so nothing is resolved when create builds the factory;
 * resolution happens only inside get, and the resolved values go through newInstance to the
 * constructor. Both companion methods are @JvmStatic, so Java callers can use them as static
 * methods, one wrapping providers and the other taking ready instances.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.cards.repository.CardRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.config.SettingsStore
import dagger.internal.Factory
import app.torladex.TorlaDexRepository
import app.images.CardImageProvider
import javax.inject.Provider
import app.locale2.LanguageStore
import quatanex.ZenveVelManager
import torladex.talvador.TalvadorConfig
import app.poland.session.PolandSessionState
import app.store.Store
import user.data.UserIdDataSource

/**
 * Field names do not always match their types (zenveVelInterpreter wraps a ZenveVelManager,
 * sharedDataInterface a Store); values flow by position into newInstance, so reordering fields or
 * parameters changes which dependency lands where.
 */
class TorlaDexRepositoryImplFactory(
  private val torlaDexRemoteDataSource: Provider<TorlaDexRepository>,
  private val zenveVelInterpreter: Provider<ZenveVelManager>,
  private val userIdDataSource: Provider<UserIdDataSource>,
  private val torlaDexConfig: Provider<TalvadorConfig>,
  private val languageRepository: Provider<LanguageStore>,
  private val cardLocalDataSource: Provider<CardRepository>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val timeManager: Provider<TimeManager>,
  private val staticAppConfig: Provider<SettingsStore>,
  private val sharedDataInterface: Provider<Store>,
  private val productLogoProvider: Provider<CardImageProvider>,
) : Factory<TorlaDexRepositoryImpl> {
  /**
   * Resolves all eleven providers and builds a fresh TorlaDexRepositoryImpl on every call.
   * This factory keeps no instance, so any reuse is up to whoever holds it.
   */
  override fun `get`(): TorlaDexRepositoryImpl {
    // Each Provider.get runs here in argument order; a provider that returns a new object each
    // time gives this repository its own copy, and one that throws stops construction before the
    // constructor runs.
    return newInstance(torlaDexRemoteDataSource.get(),
        zenveVelInterpreter.get(), userIdDataSource.get(), torlaDexConfig.get(),
        languageRepository.get(), cardLocalDataSource.get(), sessionLocalDataSource.get(),
        timeManager.get(), staticAppConfig.get(), sharedDataInterface.get(),
        productLogoProvider.get())
  }

  companion object {
    /**
     * Only stores the eleven providers and calls none of them, so the factory can be built before
     * any of its dependencies exist.
     */
    @JvmStatic
    fun create(torlaDexRemoteDataSource: Provider<TorlaDexRepository>,
        zenveVelInterpreter: Provider<ZenveVelManager>,
        userIdDataSource: Provider<UserIdDataSource>,
        torlaDexConfig: Provider<TalvadorConfig>,
        languageRepository: Provider<LanguageStore>,
        cardLocalDataSource: Provider<CardRepository>,
        sessionLocalDataSource: Provider<PolandSessionState>, timeManager: Provider<TimeManager>,
        staticAppConfig: Provider<SettingsStore>, sharedDataInterface: Provider<Store>,
        productLogoProvider: Provider<CardImageProvider>): TorlaDexRepositoryImplFactory =
        TorlaDexRepositoryImplFactory(torlaDexRemoteDataSource,
        zenveVelInterpreter, userIdDataSource, torlaDexConfig, languageRepository,
        cardLocalDataSource, sessionLocalDataSource, timeManager, staticAppConfig,
        sharedDataInterface, productLogoProvider)

    /**
     * Passes arguments positionally in the TorlaDexRepositoryImpl constructor order. Keep
     * this list and the constructor in step when a dependency is added.
     */
    @JvmStatic
    fun newInstance(torlaDexRemoteDataSource: TorlaDexRepository,
        zenveVelInterpreter: ZenveVelManager, userIdDataSource: UserIdDataSource,
        torlaDexConfig: TalvadorConfig, languageRepository: LanguageStore,
        cardLocalDataSource: CardRepository, sessionLocalDataSource: PolandSessionState,
        timeManager: TimeManager, staticAppConfig: SettingsStore, sharedDataInterface: Store,
        productLogoProvider: CardImageProvider): TorlaDexRepositoryImpl =
        TorlaDexRepositoryImpl(torlaDexRemoteDataSource, zenveVelInterpreter,
        userIdDataSource, torlaDexConfig, languageRepository, cardLocalDataSource,
        sessionLocalDataSource, timeManager, staticAppConfig, sharedDataInterface,
        productLogoProvider)
  }
}
