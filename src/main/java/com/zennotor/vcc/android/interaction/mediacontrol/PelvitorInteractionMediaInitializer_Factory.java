/*
 * Dagger factory for PelvitorInteractionMediaInitializer. The constructor or the static create()
 * alias fixes the sources in final fields. get() calls each source once, in field order, and hands
 * the results to newInstance, which calls the initializer constructor. No result is cached, so
 * each get() produces a separate initializer, and all nine arguments are fetched again every time.
 */
package com.zennotor.vcc.android.interaction.mediacontrol;

import dagger.internal.Factory;

import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.cryptoKey.CryptoKeyProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.timeSynchronization.TimeSynchronizer;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds PelvitorInteractionMediaInitializer from nine held sources. It fetches none of them until
 * get() runs.
 */
public final class PelvitorInteractionMediaInitializer_Factory implements Factory<PelvitorInteractionMediaInitializer> {
  /**
   * Like every source field, this is final and read only inside get(), so one factory keeps using
   * the same sources for its whole life.
   */
  private final Provider<TimeSynchronizer> timeSynchronizer;

  private final Provider<CryptoKeyProvider> cryptoKeyProvider;

  private final Provider<ICallbackEventsProvider> callbackEventsProvider;

  private final Provider<MediaChannelsAggregator> mediaChannelsAggregator;

  /**
   * Its get() yields the Observable of InteractionInitializedEvent as a whole; the factory never
   * subscribes to it or looks at any event.
   */
  private final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents;

  private final Provider<VccMediaServicesController> mediaServicesController;

  private final Provider<AvatarProvider> avatarProvider;

  private final Provider<IMediaStateProvider> mediaStateProvider;

  private final Provider<IVccStatisticsAggregator> statisticsAggregator;

  /**
   * Assigns the nine sources as given, calling none of them and checking none for null; a null one
   * fails with NullPointerException only inside get().
   */
  public PelvitorInteractionMediaInitializer_Factory(
      Provider<TimeSynchronizer> timeSynchronizer,
      Provider<CryptoKeyProvider> cryptoKeyProvider,
      Provider<ICallbackEventsProvider> callbackEventsProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregator,
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<AvatarProvider> avatarProvider,
      Provider<IMediaStateProvider> mediaStateProvider,
      Provider<IVccStatisticsAggregator> statisticsAggregator) {
    this.timeSynchronizer = timeSynchronizer;
    this.cryptoKeyProvider = cryptoKeyProvider;
    this.callbackEventsProvider = callbackEventsProvider;
    this.mediaChannelsAggregator = mediaChannelsAggregator;
    this.interactionInitializedEvents = interactionInitializedEvents;
    this.mediaServicesController = mediaServicesController;
    this.avatarProvider = avatarProvider;
    this.mediaStateProvider = mediaStateProvider;
    this.statisticsAggregator = statisticsAggregator;
  }

  /**
   * The Factory contract's get(); it is the only method here that touches the stored sources.
   */
  @Override
  public PelvitorInteractionMediaInitializer get() {
    // Arguments are evaluated left to right, so timeSynchronizer is fetched first and
    // statisticsAggregator last. If avatarProvider.get() throws, the six sources before it have
    // already run, mediaStateProvider and statisticsAggregator are skipped, and no initializer is
    // created.
    return newInstance(
        timeSynchronizer.get(),
        cryptoKeyProvider.get(),
        callbackEventsProvider.get(),
        mediaChannelsAggregator.get(),
        interactionInitializedEvents.get(),
        mediaServicesController.get(),
        avatarProvider.get(),
        mediaStateProvider.get(),
        statisticsAggregator.get());
  }

  /**
   * Static alias for the constructor; it takes the same nine sources in the same order and returns
   * a factory rather than an initializer.
   */
  public static PelvitorInteractionMediaInitializer_Factory create(
      Provider<TimeSynchronizer> timeSynchronizer,
      Provider<CryptoKeyProvider> cryptoKeyProvider,
      Provider<ICallbackEventsProvider> callbackEventsProvider,
      Provider<MediaChannelsAggregator> mediaChannelsAggregator,
      Provider<Observable<InteractionInitializedEvent>> interactionInitializedEvents,
      Provider<VccMediaServicesController> mediaServicesController,
      Provider<AvatarProvider> avatarProvider,
      Provider<IMediaStateProvider> mediaStateProvider,
      Provider<IVccStatisticsAggregator> statisticsAggregator) {
    return new PelvitorInteractionMediaInitializer_Factory(
        timeSynchronizer,
        cryptoKeyProvider,
        callbackEventsProvider,
        mediaChannelsAggregator,
        interactionInitializedEvents,
        mediaServicesController,
        avatarProvider,
        mediaStateProvider,
        statisticsAggregator);
  }

  /**
   * Static path for callers that already hold the objects, skipping the sources. Arguments are
   * positional, so this order must match the PelvitorInteractionMediaInitializer constructor
   * exactly. Reordering the parameters here without changing that constructor would pass the wrong
   * objects or fail to compile.
   */
  public static PelvitorInteractionMediaInitializer newInstance(
      TimeSynchronizer timeSynchronizer, CryptoKeyProvider cryptoKeyProvider,
      ICallbackEventsProvider callbackEventsProvider,
      MediaChannelsAggregator mediaChannelsAggregator,
      Observable<InteractionInitializedEvent> interactionInitializedEvents,
      VccMediaServicesController mediaServicesController, AvatarProvider avatarProvider,
      IMediaStateProvider mediaStateProvider, IVccStatisticsAggregator statisticsAggregator) {
    // Passes each argument through unchanged and without null checks, so whatever the caller
    // supplies is what the initializer constructor receives.
    return new PelvitorInteractionMediaInitializer(
        timeSynchronizer,
        cryptoKeyProvider,
        callbackEventsProvider,
        mediaChannelsAggregator,
        interactionInitializedEvents,
        mediaServicesController,
        avatarProvider,
        mediaStateProvider,
        statisticsAggregator);
  }
}
