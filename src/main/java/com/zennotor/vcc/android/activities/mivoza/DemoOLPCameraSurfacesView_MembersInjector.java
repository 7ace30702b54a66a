/*
 * Sets two fields on a DemoOLPCameraSurfacesView: its WebRtcController and its
 * IClientApplicationConfigurationProvider, each taken from its own Provider. The constructor or
 * create() stores both providers. injectMembers then fetches one value from each and passes it to
 * a static setter. The setters write the fields directly, so those fields must be visible from
 * this package.
 */
package com.zennotor.vcc.android.activities.mivoza;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

public final class DemoOLPCameraSurfacesView_MembersInjector implements MembersInjector<DemoOLPCameraSurfacesView> {
  private final Provider<WebRtcController> webRtcControllerProvider;

  /**
   * Holds a Provider of the configuration provider, not the configuration provider itself, so a
   * fresh get() happens on each injection.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  public DemoOLPCameraSurfacesView_MembersInjector(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static MembersInjector<DemoOLPCameraSurfacesView> create(
      Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new DemoOLPCameraSurfacesView_MembersInjector(webRtcControllerProvider, clientApplicationConfigurationProvider);
  }

  @Override
  public void injectMembers(DemoOLPCameraSurfacesView instance) {
    // The controller is set before the configuration provider. Nothing here reads either field, so
    // the order matters only if the providers' get() calls have side effects.
    injectWebRtcController(instance, webRtcControllerProvider.get());
    injectClientApplicationConfigurationProvider(instance, clientApplicationConfigurationProvider.get());
  }

  public static void injectClientApplicationConfigurationProvider(
      DemoOLPCameraSurfacesView instance,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    instance.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static void injectWebRtcController(DemoOLPCameraSurfacesView instance,
      WebRtcController webRtcController) {
    instance.webRtcController = webRtcController;
  }
}
