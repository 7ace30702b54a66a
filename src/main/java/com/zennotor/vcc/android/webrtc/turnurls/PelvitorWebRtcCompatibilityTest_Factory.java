/*
 * Builds PelvitorWebRtcCompatibilityTest objects. create stores four Providers in a new factory.
 * get asks each Provider for one value and forwards the four values to newInstance, which calls
 * the constructor directly. newInstance takes ready values, so it also works without any
 * Providers. The factory keeps no state besides the Providers and does not cache what get returns.
 */
package com.zennotor.vcc.android.webrtc.turnurls;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.IWebRtcProvider;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;

import java.util.concurrent.ThreadFactory;

/**
 * Supplies PelvitorWebRtcCompatibilityTest with the TURN URL manager, a thread factory, the TURN
 * authentication provider and the WebRTC provider.
 */
public final class PelvitorWebRtcCompatibilityTest_Factory implements Factory<PelvitorWebRtcCompatibilityTest> {
  private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

  /**
   * ThreadFactory is the standard java.util.concurrent interface; which implementation arrives
   * depends on the binding behind this Provider.
   */
  private final Provider<ThreadFactory> threadFactoryProvider;

  /**
   * Field names without the Provider suffix still hold Providers, not the objects themselves.
   */
  private final Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;

  private final Provider<IWebRtcProvider> webRtcProvider;

  public PelvitorWebRtcCompatibilityTest_Factory(
          Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
          Provider<ThreadFactory> threadFactoryProvider,
          Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider,
          Provider<IWebRtcProvider> webRtcProvider) {
    this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.webRtcTurnAuthenticationProvider = webRtcTurnAuthenticationProvider;
    this.webRtcProvider = webRtcProvider;
  }

  @Override
  public PelvitorWebRtcCompatibilityTest get() {
    // Each call creates a new test object. The argument order must match the
    // PelvitorWebRtcCompatibilityTest constructor. All four parameter types differ, so a swapped
    // argument fails to compile instead of miswiring.
    return newInstance(webRtcTurnUrlManagerProvider.get(), threadFactoryProvider.get(), webRtcTurnAuthenticationProvider.get(), webRtcProvider.get());
  }

  /**
   * Only stores the Providers; no Provider is called until get runs.
   */
  public static PelvitorWebRtcCompatibilityTest_Factory create(
      Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider,
      Provider<IWebRtcProvider> webRtcProvider) {
    return new PelvitorWebRtcCompatibilityTest_Factory(webRtcTurnUrlManagerProvider, threadFactoryProvider, webRtcTurnAuthenticationProvider, webRtcProvider);
  }

  /**
   * Arguments go straight to the constructor, with no null checks in this class.
   */
  public static PelvitorWebRtcCompatibilityTest newInstance(WebRtcTurnUrlManager webRtcTurnUrlManager,
      ThreadFactory threadFactory, WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider,
      IWebRtcProvider webRtcProvider) {
    return new PelvitorWebRtcCompatibilityTest(webRtcTurnUrlManager, threadFactory, webRtcTurnAuthenticationProvider, webRtcProvider);
  }
}
