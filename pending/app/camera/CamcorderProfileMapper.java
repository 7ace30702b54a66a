package app.camera;

import android.media.CamcorderProfile;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

class CamcorderProfileMapper {
  /**
   * Converts one CamcorderProfile into a EncoderProfilesProxy from its duration, its file format, and one-element
   * audio and video spec lists.
   */
  public static EncoderProfilesProxy toVideoProfile(CamcorderProfile profile) {
    return EncoderProfilesProxy.b_2
        .h(
            profile.duration,
            profile.fileFormat,
            toAudioSpecs(profile),
            toVideoSpecs(profile));
  }

  private static List<EncoderProfilesProxy.a_2> toAudioSpecs(CamcorderProfile profile) {
    List<EncoderProfilesProxy.a_2> audioProfiles = new ArrayList<>();
    int audioCodec = profile.audioCodec;

    // The list always holds exactly one entry. Its codec is passed as given and also through EncoderProfilesProxy.g
    // and EncoderProfilesProxy.a.
    audioProfiles.add(
        EncoderProfilesProxy.a_2.a(
            audioCodec,
            EncoderProfilesProxy.g(audioCodec),
            profile.audioBitRate,
            profile.audioSampleRate,
            profile.audioChannels,
            EncoderProfilesProxy.a(profile.audioCodec)));

    return audioProfiles;
  }

  private static List<EncoderProfilesProxy.c_2> toVideoSpecs(CamcorderProfile profile) {
    List<EncoderProfilesProxy.c_2> videoProfiles = new ArrayList<>();
    int videoCodec = profile.videoCodec;

    // The last four arguments are fixed literals. They are not read from the profile, so they are
    // the same for every device profile.
    videoProfiles.add(
        EncoderProfilesProxy.c_2.a(
            videoCodec,
            EncoderProfilesProxy.b(videoCodec),
            profile.videoBitRate,
            profile.videoFrameRate,
            profile.videoFrameWidth,
            profile.videoFrameHeight,
            -1,
            8,
            0,
            0));
    return videoProfiles;
  }
}
