/*
 * Assigns seven collaborators (the WebRTC controller plus text, avatar, style, screen-sharing,
 * client configuration and accessibility providers) to fields of a DemoVideoView2 through static
 * setters, one field per method. Each setter writes its argument straight into the view with no
 * check, so a null argument is stored as null and a second call keeps the last value. The setters
 * touch separate fields, so no call order among them is required.
 */
package com.zennotor.vcc.android.view.video;

import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

import injection2.Marker2;

/**
 * No instance of this class is needed because every member is static; Marker2 ties it to
 * DemoVideoView2 by its type argument.
 */
public final class DemoVideoView2MembersInjector implements Marker2<DemoVideoView2> {

  public static void injectWebRtcController(final DemoVideoView2 instance,
      final WebRtcController webRtcController) {
    // Writing the field directly from another class works only because the view's fields are
    // visible within this shared package.
    instance.webRtcController = webRtcController;
  }

  public static void injectTextResourcesProvider(final DemoVideoView2 instance,
      final ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }

  public static void injectAvatarProvider(final DemoVideoView2 instance,
      final AvatarProvider avatarProvider) {
    instance.avatarProvider = avatarProvider;
  }

  public static void injectStyleProvider(final DemoVideoView2 instance,
      final IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  /**
   * The parameter is named screenSharingFeature while the field is screeSharingComponent (the view's own
   * spelling).
   */
  public static void injectScreenSharingFeature(final DemoVideoView2 instance,
      final ScreenSharingComponent screenSharingFeature) {
    instance.screeSharingComponent = screenSharingFeature;
  }

  public static void injectClientApplicationConfigurationProvider(final DemoVideoView2 instance,
      final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    instance.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  public static void injectAccessibilityProvider(final DemoVideoView2 instance,
      final IAccessibilityProvider accessibilityProvider) {
    instance.accessibilityProvider = accessibilityProvider;
  }
}
