/*
 * Static setters that write audio and video players and streamers straight into the fields of a
 * MediaComponents instance. Each setter assigns one field and returns nothing. Callers decide
 * which values go where and in what order.
 */
package com.zennotor.vcc.android.business;

import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoStreamer;

import injection2.Marker2;

public final class MediaPlayersMembersInjector implements Marker2<MediaComponents> {
  public static void injectAudioPlayer(MediaComponents instance, IAudioPlayer audioPlayer) {
    // The non-backup setter fills the secondary field, while injectBackupAudioPlayer fills
    // primaryAudioPlayer.
    instance.secondaryAudioPlayer = audioPlayer;
  }

  public static void injectBackupAudioPlayer(MediaComponents instance, IAudioPlayer audioPlayer) {
    instance.primaryAudioPlayer = audioPlayer;
  }

  public static void injectAudioStreamer(MediaComponents instance, IAudioStreamer audioStreamer) {
    instance.audioStreamer = audioStreamer;
  }

  public static void injectVideoPlayer(MediaComponents instance, IVideoPlayer videoPlayer) {
    // In the same way, injectVideoPlayer fills secondaryVideoPlayer and injectBackupVideoPlayer
    // fills primaryVideoPlayer.
    instance.secondaryVideoPlayer = videoPlayer;
  }

  public static void injectBackupVideoPlayer(MediaComponents instance, IVideoPlayer videoPlayer) {
    instance.primaryVideoPlayer = videoPlayer;
  }

  public static void injectVideoStreamer(MediaComponents instance, IVideoStreamer videoStreamer) {
    instance.videoStreamer = videoStreamer;
  }
}
