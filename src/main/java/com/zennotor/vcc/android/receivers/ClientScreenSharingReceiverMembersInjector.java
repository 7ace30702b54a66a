/*
 * Static helper that writes the given ScreenSharingComponent into a receiver's screenSharing
 * field, overwriting any earlier value; that field must be visible from this package.
 */
package com.zennotor.vcc.android.receivers;

import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;

public final class ClientScreenSharingReceiverMembersInjector implements injection2.Marker2<ClientScreenSharingBroadcastReceiver> {
  public static void injectScreenSharingService(ClientScreenSharingBroadcastReceiver instance,
      ScreenSharingComponent screenSharingService) {
    instance.screenSharing = screenSharingService;
  }
}
