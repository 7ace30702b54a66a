/*
 * Dagger members injector for PelvitorWebRtcProvider. It keeps a javax.inject Provider for a media
 * services controller, a WebRTC PeerConnectionFactory, and receiver and sender metrics.
 * injectMembers resolves each provider and passes the value to a matching static setter, which
 * writes the field. The static setters can also be called on their own when the value is already
 * in hand.
 */
package com.zennotor.vcc.android.webrtc;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics;

import org.webrtc.PeerConnectionFactory;

/**
 * Fills PelvitorWebRtcProvider's four injected fields from providers, after the instance already
 * exists.
 */
public final class PelvitorWebRtcProvider_MembersInjector implements MembersInjector<PelvitorWebRtcProvider> {
  /**
   * Resolves and assigns in a fixed order: controller, connection factory, receiver metrics, then
   * sender metrics. If a provider throws, the fields set before it keep their new values and the
   * rest stay untouched, leaving the instance partly injected. Calling this again resolves every
   * provider anew and overwrites all four fields.
   */
  public void injectMembers(final PelvitorWebRtcProvider instance) {
    injectInjectedVccMediaServicesController(instance, injectedVccMediaServicesControllerProvider.get());
    injectInjectedPeerConnectionFactory(instance, injectedPeerConnectionFactoryProvider.get());
    injectInjectedWebRtcReceiverMetrics(instance, injectedWebRtcReceiverMetricsProvider.get());
    injectInjectedWebRtcSenderMetrics(instance, injectedWebRtcSenderMetricsProvider.get());
  }

  /**
   * Holds the providers only; nothing is resolved until injectMembers runs, and null providers are
   * not rejected here.
   */
  public PelvitorWebRtcProvider_MembersInjector(
      final Provider<VccMediaServicesController> injectedVccMediaServicesControllerProvider,
      final Provider<PeerConnectionFactory> injectedPeerConnectionFactoryProvider,
      final Provider<WebRtcReceiverMetrics> injectedWebRtcReceiverMetricsProvider,
      final Provider<WebRtcSenderMetrics> injectedWebRtcSenderMetricsProvider) {
    this.injectedVccMediaServicesControllerProvider = injectedVccMediaServicesControllerProvider;
    this.injectedPeerConnectionFactoryProvider = injectedPeerConnectionFactoryProvider;
    this.injectedWebRtcReceiverMetricsProvider = injectedWebRtcReceiverMetricsProvider;
    this.injectedWebRtcSenderMetricsProvider = injectedWebRtcSenderMetricsProvider;
  }

  private final Provider<VccMediaServicesController> injectedVccMediaServicesControllerProvider;

  private final Provider<PeerConnectionFactory> injectedPeerConnectionFactoryProvider;

  private final Provider<WebRtcReceiverMetrics> injectedWebRtcReceiverMetricsProvider;

  private final Provider<WebRtcSenderMetrics> injectedWebRtcSenderMetricsProvider;

  /**
   * Declared to return MembersInjector rather than the concrete class, so callers depend only on
   * injectMembers; each call builds a new injector.
   */
  public static MembersInjector<PelvitorWebRtcProvider> create(
      final Provider<VccMediaServicesController> injectedVccMediaServicesControllerProvider,
      final Provider<PeerConnectionFactory> injectedPeerConnectionFactoryProvider,
      final Provider<WebRtcReceiverMetrics> injectedWebRtcReceiverMetricsProvider,
      final Provider<WebRtcSenderMetrics> injectedWebRtcSenderMetricsProvider) {
    return new PelvitorWebRtcProvider_MembersInjector(injectedVccMediaServicesControllerProvider, injectedPeerConnectionFactoryProvider, injectedWebRtcReceiverMetricsProvider, injectedWebRtcSenderMetricsProvider);
  }

  /**
   * Writes the field directly, so PelvitorWebRtcProvider must keep these four fields non-private
   * and visible to this package. Any value, including null, is stored as given.
   */
  public static void injectInjectedVccMediaServicesController(
      final PelvitorWebRtcProvider instance,
      final VccMediaServicesController injectedVccMediaServicesController) {
    instance.injectedVccMediaServicesController = injectedVccMediaServicesController;
  }

  public static void injectInjectedPeerConnectionFactory(final PelvitorWebRtcProvider instance,
      final PeerConnectionFactory injectedPeerConnectionFactory) {
    instance.injectedPeerConnectionFactory = injectedPeerConnectionFactory;
  }

  public static void injectInjectedWebRtcReceiverMetrics(final PelvitorWebRtcProvider instance,
      final WebRtcReceiverMetrics injectedWebRtcReceiverMetrics) {
    instance.injectedWebRtcReceiverMetrics = injectedWebRtcReceiverMetrics;
  }

  public static void injectInjectedWebRtcSenderMetrics(final PelvitorWebRtcProvider instance,
      final WebRtcSenderMetrics injectedWebRtcSenderMetrics) {
    instance.injectedWebRtcSenderMetrics = injectedWebRtcSenderMetrics;
  }
}
