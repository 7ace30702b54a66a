/*
 * Getter and setter pairs for the audio stream's state and its current tick count.
 */
package com.zennotor.vcc.shared.media.video;

import com.zennotor.vcc.android.rest.StreamState;

public interface IVideoSynchronizationLogic {
    StreamState getAudioStreamState();

    long getCurrentAudioTicks();

    void setAudioStreamState(StreamState streamState);

    void setCurrentAudioTicks(long currentAudioTicks);
}
