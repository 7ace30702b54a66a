package com.zennotor.util.di.component;

import javax.inject.Provider;
import audio.LiveBankAudioComponent;
import interaction.pelvitor.exit.ExitActionsNavigator;
import app.survey2.EndingSurveyAvailability;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.di.module.StreamsModule;
import com.zennotor.vcc.android.HeadphoneReceiver;
import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.PhoneStateReceiver;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer_Factory;
import com.zennotor.vcc.android.business.MediaComponents;
import com.zennotor.vcc.android.business.MediaStateProvider;
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent;
import com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractor;
import com.zennotor.vcc.android.feature.interactionView.audio.AudioPresenter;
import com.zennotor.vcc.android.feature.interactionView.video.DemoVideoInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponent;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest;
import com.zennotor.vcc.android.receivers.ClientScreenSharingBroadcastReceiver;
import com.zennotor.vcc.android.receivers.TerminateBroadcastReceiver;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

/**
 * Outer holder for the component implementation; it declares no members of its own beyond the
 * nested class.
 */
public final class DaggerCoreComponent {

  /**
   * One instance serves a single CoreModule and StreamsModule pair; the providers it holds are
   * created once in the constructor.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * These provider fields are not final and are dereferenced by the factory methods below;
     * calling one before the constructor has finished would read an unset field.
     */
    private Provider<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    private Provider<DemoAudioInteractor> demoAudioInteractorProvider;

    private Provider<InteractionObject> interactionObjectProvider;

    private Provider<LiveBankAudioComponent> pelviTorAudioComponentProvider;

    private Provider<PelviTorFilesManager> pelviTorFilesManagerProvider;

    private Provider<PelviTorFilesReceivingComponent> pelviTorFilesReceivingComponentProvider;

    private Provider<PelvitorAvatarProvider> pelvitorAvatarProvider;

    private Provider<PelvitorChatComponent> pelvitorChatComponentProvider;

    private Provider<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    private Provider<navigation.PelvitorInteractionNavigator> pelvitorInteractionNavigatorProvider;

    private Provider<PelvitorOLPComponent> pelvitorOLPComponentProvider;

    private Provider<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    private Provider<PelvitorBraviNoComponent> pelvitorBraviNoComponentProvider;

    private Provider<upload.PelvitorUploadListener> pelvitorUploadListenerProvider;

    private Provider<com.zennotor.vcc.android.components.navigation.PelvitorUserInteractor> pelvitorUserInteractorProvider;

    private Provider<video.PelvitorVideoComponent> pelvitorVideoComponentProvider;

    private Provider<ITextResourcesProvider> provideTextResourcesProvider;

    private Provider<ExitActionsNavigator> provideUserExitActionsController$libcore_demoProdReleaseProvider;

    private final CoreModule coreModule;

    /**
     * Every helper below reads coreModule through the field, not the parameter, so the field is
     * stored first, before the three initialize steps run.
     */
    private CoreComponentImpl(CoreModule coreModuleParam, StreamsModule streamsModuleParam) {
      this.coreModule = coreModuleParam;
      initialize(coreModuleParam, streamsModuleParam);
      initialize2(coreModuleParam, streamsModuleParam);
      initialize3(coreModuleParam, streamsModuleParam);
    }

    private AccessibilityProvider accessibilityProvider2() {
      // A new AccessibilityProvider is built on each call, with the context taken straight from
      // the module and the text resources from their provider.
      return new AccessibilityProvider(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule), provideTextResourcesProvider.get());
    }

    private AudioPresenter demoAudioPresenter() {
      // Each call returns a new AudioPresenter; only the interactor it wraps comes from a
      // provider.
      return new AudioPresenter(demoAudioInteractorProvider.get());
    }

    private EndingSurveyAvailability demoEndingSurveyComponent() {
      // Built anew per call; the interaction config is taken directly from the module on each
      // call, not through a provider field.
      return new EndingSurveyAvailability(surveyOperationService(), clientApplicationConfigurationProvider.get(), BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule), interactionObjectProvider.get());
    }

    private DemoVideoInteractor demoVideoInteractor() {
      // Arguments are positional and several share broad roles, so their order must track the
      // DemoVideoInteractor constructor exactly. Each call builds a fresh interactor, while the
      // sixteen dependencies come from their providers.
      return new DemoVideoInteractor(pelvitorInteractionNavigatorProvider.get(), pelvitorUserInteractorProvider.get(), pelvitorChatComponentProvider.get(), pelviTorAudioComponentProvider.get(), pelvitorVideoComponentProvider.get(), pelvitorConferenceComponentProvider.get(), pelvitorAvatarProvider.get(), pelvitorUploadListenerProvider.get(), pelvitorOLPComponentProvider.get(), interactionObjectProvider.get(), provideTextResourcesProvider.get(), provideUserExitActionsController$libcore_demoProdReleaseProvider.get(), pelviTorFilesManagerProvider.get(), pelvitorScreenSharingComponentProvider.get(), pelviTorFilesReceivingComponentProvider.get(), pelvitorBraviNoComponentProvider.get());
    }

    private com.zennotor.vcc.android.feature.interactionView.video.VideoPresenter demoVideoPresenter() {
      // Each presenter gets its own interactor, because demoVideoInteractor() constructs a new one
      // on every call rather than reusing one.
      return new com.zennotor.vcc.android.feature.interactionView.video.VideoPresenter(demoVideoInteractor());
    }

    private GlYuvRenderer glYuvRenderer() {
      // The renderer is created from the module's context first and then handed to
      // injectGlYuvRenderer for member injection, so it is only returned after both steps.
      return injectGlYuvRenderer(GlYuvRenderer_Factory.newInstance(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule)));
    }

    @Override
    public void inject(ICleanupManager target) {

    }

    @Override
    public void inject(MediaStateProvider target) {
    }

    @Override
    public void inject(NetworkConnectionTester target) {
      injectNetworkConnectionTester(target);
    }

    @Override
    public void inject(MediaComponents target) {
      // MediaComponents is filled by injectVccMediaProvider; the helper name differs from the
      // parameter type.
      injectVccMediaProvider(target);
    }

    @Override
    public void inject(HeadphoneReceiver target) {
    }

    @Override
    public void inject(PhoneStateReceiver target) {
    }

    @Override
    public void inject(ClientScreenSharingBroadcastReceiver target) {
      injectClientScreenSharingBroadcastReceiver(target);
    }

    @Override
    public void inject(PelvitorWebRtcProvider target) {
      injectPelvitorWebRtcProvider(target);
    }

    @Override
    public void inject(ILoggingManager target) {
    }

    @Override
    public void inject(CpuAndMemoryAndGcStatusAsyncTask target) {
      injectCpuAndMemoryAndGcStatusAsyncTask(target);
    }

    @Override
    public void inject(TerminateBroadcastReceiver target) {
      injectTerminateBroadcastReceiver(target);
    }

    @Override
    public void inject(PelvitorWebRtcConnectionStatsProvider target) {
      injectPelvitorWebRtcConnectionStatsProvider(target);
    }

    @Override
    public void inject(com.zennotor.vcc.android.BaseReceiver target) {
    }

    @Override
    public void inject(PelvitorWebRtcStreamReadinessHandler target) {
    }

    @Override
    public void inject(IVccStatisticsAggregator target) {
    }

    @Override
    public void inject(RestProxyBase target) {
      injectRestProxyBase(target);
    }

    @Override
    public void inject(PelvitorWebRtcSender target) {
      injectPelvitorWebRtcSender(target);
    }

    @Override
    public void inject(PelvitorWebRtcPresenter target) {
    }

    @Override
    public void inject(RapidAdaptationStatisticsProvider target) {
    }

    @Override
    public void inject(PelvitorWebRtcObject target) {
    }

    @Override
    public void inject(WebSocketConnectivityTest target) {
    }

    @Override
    public void inject(com.zennotor.vcc.android.VccService2 target) {
      // The VccService2 target goes through injectChatHeadService; the helper's name does not
      // match the target type, so keep the two together if either is renamed.
      injectChatHeadService(target);
    }

    @Override
    public void inject(PelvitorWebRtcCompatibilityTest target) {
    }

    @Override
    public void inject(PelvitorWebRtcInitializer target) {
    }

    @Override
    public void inject(IClientSystemInfoProvider target) {
    }

    @Override
    public void inject(PelvitorWebRtcReceiverCreator target) {
    }

    @Override
    public void inject(PelvitorWebRtcSignalling target) {
    }

    @Override
    public void inject(PelvitorWebRtcSenderCreator target) {
    }
  }
}
