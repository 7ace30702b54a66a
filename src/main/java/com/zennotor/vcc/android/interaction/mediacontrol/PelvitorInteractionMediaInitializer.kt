/*
 * Brings up interaction media in two stages built on RxJava Singles. The first stage sets up
 * crypto keys, then time synchronization. Only after both succeed does it create streamers,
 * players, avatars, callbacks and channels, and report that the interaction is waiting for an
 * agent. The second stage waits for the first interaction initialized event and then starts the
 * media state provider and the services controller.
 */
package com.zennotor.vcc.android.interaction.mediacontrol

import injection.config.AppScope
import com.zennotor.vcc.android.business.IMediaStateProvider
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider
import com.zennotor.vcc.shared.communication.cryptoKey.CryptoKeyProvider
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.communication.timeSynchronization.TimeSynchronizer
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class PelvitorInteractionMediaInitializer(
  private val timeSynchronizer: TimeSynchronizer,
  private val cryptoKeyProvider: CryptoKeyProvider,
  private val interactionCallbackEventsProvider: ICallbackEventsProvider,
  private val mediaChannelsAggregator: MediaChannelsAggregator,
  private val interactionInitializedEventStream: Observable<InteractionInitializedEvent>,
  private val mediaServicesController: VccMediaServicesController,
  private val avatarProvider: AvatarProvider,
  private val mediaStateProvider: IMediaStateProvider,
  private val vccStatisticsAggregator: IVccStatisticsAggregator
  ): InteractionMediaInitializer
{
  // When the flatMap below invokes it, every step runs synchronously in the order shown, and the
  // fixed WaitingForAgent state is then wrapped in an already completed Single. An exception from
  // any step is thrown inside the flatMap lambda and becomes the error of
  // initializeInteractionMedia's Single.
  private fun initializeMediaComponents(): Single<InteractionStarter.InteractionState> {
    Timber.d("initializeMedia: ")

    mediaServicesController.createStreamersAndPlayers()

    Timber.i("Initializing callback dependent components")
    avatarProvider.initialize()

    Timber.i("Initializing channels")

    interactionCallbackEventsProvider.initializeCallback()

    mediaChannelsAggregator.initialize()

    mediaServicesController.initAudioVideoChannels()
    return Single.just(InteractionStarter.InteractionState.WaitingForAgent)
  }

  private fun initializeMiscComponents() {
    Timber.i("Initializing misc components")

    mediaStateProvider.init()

    mediaServicesController.init()
  }

  // Emits true once the first interaction initialized event arrives
  private fun waitForInteractionInitialized(): Single<Boolean> {
    return interactionInitializedEventStream
      .firstOrError()
      .map { true }
  }

  /**
   * Main initializing method - called at the beginning of an interaction, before
   * waiting on an incoming agent.
   */
  override fun initializeInteractionMedia(): Single<InteractionStarter.InteractionState> {
    Timber.d("Initialize started")

    // This runs as soon as the method is called, even if the returned Single is never subscribed.
    // Everything after it waits for subscription.
    vccStatisticsAggregator.init()

    // retry(2) resubscribes up to twice after an error, so key setup gets at most three attempts.
    // The subscribeOn further down still governs this source, so key setup is subscribed on the io
    // scheduler.
    return cryptoKeyProvider
      .setupCryptoKeys()
      .retry(2)
      .flatMap {
        // The value emitted by key setup is ignored. This retry(2) gives time synchronization up
        // to three attempts without repeating key setup.
        timeSynchronizer.computeRoundtripDelayAndSendSynchronizationInfo()
          .retry(2)
      }
      .subscribeOn(Schedulers.io())
      .flatMap {
        initializeMediaComponents()
      }
  }

  override fun initializeAgentMedia(): Single<Boolean> {
    // The misc setup runs as a side effect inside map and the true from the wait passes through.
    // If the event stream completes without emitting, firstOrError fails with
    // NoSuchElementException and no misc setup happens.
    return waitForInteractionInitialized().map {
      initializeMiscComponents()
      it
    }
  }
}
