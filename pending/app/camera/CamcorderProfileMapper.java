package app.camera;

import android.media.CamcorderProfile;

import androidx.camera.core.impl.U_2;

import java.util.ArrayList;
import java.util.List;

class CamcorderProfileMapper {
  /**
   * Converts one CamcorderProfile into a U_2 from its duration, its file format, and one-element
   * audio and video spec lists.
   */
  public static U_2 toVideoProfile(CamcorderProfile profile) {
    return U_2.b_2
        .h(
            profile.duration,
            profile.fileFormat,
            toAudioSpecs(profile),
            toVideoSpecs(profile));
  }

  private static List<U_2.a_2> toAudioSpecs(CamcorderProfile profile) {
    List<U_2.a_2> audioProfiles = new ArrayList<>();
    int audioCodec = profile.audioCodec;

    // The list always holds exactly one entry. Its codec is passed as given and also through U_2.g
    // and U_2.a.
    audioProfiles.add(
        U_2.a_2.a(
            audioCodec,
            U_2.g(audioCodec),
            profile.audioBitRate,
            profile.audioSampleRate,
            profile.audioChannels,
            U_2.a(profile.audioCodec)));

    return audioProfiles;
  }

  private static List<U_2.c_2> toVideoSpecs(CamcorderProfile profile) {
    List<U_2.c_2> videoProfiles = new ArrayList<>();
    int videoCodec = profile.videoCodec;

    // The last four arguments are fixed literals. They are not read from the profile, so they are
    // the same for every device profile.
    videoProfiles.add(
        U_2.c_2.a(
            videoCodec,
            U_2.b(videoCodec),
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
