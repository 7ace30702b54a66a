/*
 * Builds ClientChannelFactory for dagger. The constructor and create only store the providers. get
 * asks each provider for its value and hands them all to newInstance, which calls the
 * ClientChannelFactory constructor with them in the same order. newInstance can also be called
 * directly with ready dependencies, skipping the providers.
 */
package channels;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

/**
 * Eleven providers feed ClientChannelFactory; none is resolved until get().
 */
public final class ClientChannelFactory_Factory implements Factory<ClientChannelFactory> {
  /**
   * The fields follow the parameter order of ClientChannelFactory's constructor, and get keeps
   * that order when it resolves them.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;
  private final Provider<InteractionConfig> interactionConfigProvider;
  /**
   * This field holds the Provider of ITimeProvider under the parameter's name timeProvider, unlike
   * the other fields, which end in Provider.
   */
  private final Provider<ITimeProvider> timeProvider;
  private final Provider<ISessionObject> sessionObjectProvider;
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;
  private final Provider<NioClientRunner> nioClientRunnerProvider;
  private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;
  private final Provider<ITcpChannelModifierFactory> channelModifierFactoryProvider;
  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;
  private final Provider<WebRtcController> webRtcControllerProvider;
  /**
   * The wildcard accepts a provider of any KawasakiWebSocketFactory subtype, and its get result is
   * used as a KawasakiWebSocketFactory.
   */
  private final Provider<? extends KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider;

  /**
   * Stores the providers without calling them, so building this factory resolves no dependency.
   */
  public ClientChannelFactory_Factory(Provider<IInteractionObject> interactionObjectProvider,
      Provider<InteractionConfig> interactionConfigProvider, Provider<ITimeProvider> timeProvider,
      Provider<ISessionObject> sessionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<NioClientRunner> nioClientRunnerProvider,
      Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider,
      Provider<ITcpChannelModifierFactory> channelModifierFactoryProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<? extends KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    this.interactionObjectProvider = interactionObjectProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.timeProvider = timeProvider;
    this.sessionObjectProvider = sessionObjectProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.nioClientRunnerProvider = nioClientRunnerProvider;
    this.vccStatisticsAggregatorProvider = vccStatisticsAggregatorProvider;
    this.channelModifierFactoryProvider = channelModifierFactoryProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.kawasakiWebSocketFactoryProvider = kawasakiWebSocketFactoryProvider;
  }

  @Override
  public ClientChannelFactory get() {
    // Each call resolves every provider again, in parameter order, and builds a new
    // ClientChannelFactory. Whether the dependencies are shared between calls depends on the
    // providers. A provider that throws stops the build before the constructor runs.
    return newInstance(interactionObjectProvider.get(), interactionConfigProvider.get(), timeProvider.get(), sessionObjectProvider.get(), clientApplicationConfigurationProvider.get(), nioClientRunnerProvider.get(), vccStatisticsAggregatorProvider.get(), channelModifierFactoryProvider.get(), safeThreadFactoryProvider.get(), webRtcControllerProvider.get(), kawasakiWebSocketFactoryProvider.get());
  }

  /**
   * Does the same as the constructor, as a static call taking the same providers in the same
   * order.
   */
  public static ClientChannelFactory_Factory create(Provider<IInteractionObject> interactionObjectProvider,
      Provider<InteractionConfig> interactionConfigProvider, Provider<ITimeProvider> timeProvider,
      Provider<ISessionObject> sessionObjectProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<NioClientRunner> nioClientRunnerProvider,
      Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider,
      Provider<ITcpChannelModifierFactory> channelModifierFactoryProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider,
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<? extends KawasakiWebSocketFactory> kawasakiWebSocketFactoryProvider) {
    return new ClientChannelFactory_Factory(interactionObjectProvider, interactionConfigProvider, timeProvider, sessionObjectProvider, clientApplicationConfigurationProvider, nioClientRunnerProvider, vccStatisticsAggregatorProvider, channelModifierFactoryProvider, safeThreadFactoryProvider, webRtcControllerProvider, kawasakiWebSocketFactoryProvider);
  }

  /**
   * The arguments go to the ClientChannelFactory constructor by position, in the order listed
   * here. Any change to that constructor's parameters needs the same change here, in get, in
   * create and in the fields.
   */
  public static ClientChannelFactory newInstance(IInteractionObject interactionObject,
      InteractionConfig interactionConfig, ITimeProvider timeProvider, ISessionObject sessionObject,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      NioClientRunner nioClientRunner, IVccStatisticsAggregator vccStatisticsAggregator,
      ITcpChannelModifierFactory channelModifierFactory, SafeThreadFactory2 safeThreadFactory,
      WebRtcController webRtcController, KawasakiWebSocketFactory kawasakiWebSocketFactory) {
    // The ClientChannelFactory constructor hands most of these arguments to ChannelFactory and
    // sets webRtcController afterwards, so both parts are built by this one call.
    return new ClientChannelFactory(interactionObject, interactionConfig, timeProvider, sessionObject, clientApplicationConfigurationProvider, nioClientRunner, vccStatisticsAggregator, channelModifierFactory, safeThreadFactory, webRtcController, kawasakiWebSocketFactory);
  }
}
