/*
 * Static setters write a files manager, a video session, an audio session and a chat component
 * into fields of a DemoVideoView, each storing its argument unchecked in its own field.
 */
package com.zennotor.vcc.android.view.video;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.shared.business.file.FilesManager;

import injection2.Marker2;

import app.video.session.VideoSession;

import app.vcc.audio.AudioSession;

public final class DemoVideoViewMembersInjector implements Marker2<DemoVideoView> {

  public static void injectFilesManager(final DemoVideoView instance, final FilesManager filesManager) {
    instance.filesManager = filesManager;
  }

  public static void injectSessionHelper(final DemoVideoView instance,
      final VideoSession sessionHelper) {
    // The VideoSession argument lands in the videoComponent field, whatever the method and
    // parameter are called.
    instance.videoComponent = sessionHelper;
  }

  public static void injectStateHolder(final DemoVideoView instance, final AudioSession stateHolder) {
    // Likewise the AudioSession is stored in audioComponent.
    instance.audioComponent = stateHolder;
  }

  public static void injectChatComponent(final DemoVideoView instance,
      final ChatComponent chatComponent) {
    instance.chatComponent = chatComponent;
  }
}
