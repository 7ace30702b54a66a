/*
 * Sets the avatarProvider field of an already constructed PelvitorChatSendingComponent by direct
 * assignment, overwriting any earlier value.
 */
package com.zennotor.vcc.android.components.chat.sending;

import injection2.Marker2;

import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

public final class PelvitorChatSendingComponentMembersInjector implements Marker2<PelvitorChatSendingComponent> {
  public static void injectAvatarProvider(PelvitorChatSendingComponent instance,
      AvatarProvider avatarProvider) {
    instance.avatarProvider = avatarProvider;
  }
}
