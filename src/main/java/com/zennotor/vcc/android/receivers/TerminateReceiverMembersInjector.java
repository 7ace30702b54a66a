/*
 * Static helper that stores an ExitActionsNavigator in a TerminateBroadcastReceiver's terminator
 * field, replacing whatever was there.
 */
package com.zennotor.vcc.android.receivers;

import interaction.pelvitor.exit.ExitActionsNavigator;

public final class TerminateReceiverMembersInjector implements injection2.Marker2<TerminateBroadcastReceiver> {
  public static void injectTerminateHandler(TerminateBroadcastReceiver instance,
      ExitActionsNavigator terminateHandler) {
    instance.terminator = terminateHandler;
  }
}
