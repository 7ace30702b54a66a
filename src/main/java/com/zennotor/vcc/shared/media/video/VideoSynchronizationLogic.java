package com.zennotor.vcc.shared.media.video;

import injection.config.AppScope;
import com.zennotor.util.Stopwatch;
import com.zennotor.vcc.android.rest.StreamState;

@AppScope
public class VideoSynchronizationLogic implements IVideoSynchronizationLogic
{
    /**
    * Stated in ticks. Base audio ticks set by the setCurrentAudioTicks method
     */
    long currentAudioTicks = 0;

    /**
     * If CurrentAudioTicks was set.
     */
    boolean currentAudioTicksSet = false;

    /**
     * Current audio stream state updated via setAudioStreamState method
     */
     StreamState currentAudioStreamState = StreamState.Stopped;

    /**
     * offset time marker restarted when the audio base ticks are set in setCurrentAudioTicks
     */
    Stopwatch offsetStopwatch = new Stopwatch();

    /**
     * Current audio stream state
     */
    @Override
    public StreamState getAudioStreamState() {
        return this.currentAudioStreamState;
    }

    /**
    * Current audio ticks (in 1 microsecond = 10 ticks) if it can be approximately measured, -1 otherwise
     */
    @Override
    public long getCurrentAudioTicks() {
        // -1 means no base has been set yet, so callers must check for it before using the value
        // as a timestamp.
        if (!this.currentAudioTicksSet) return -1;

        // Converts elapsed milliseconds to ticks of 100 ns (10 per microsecond). For example, 3 ms
        // elapsed adds 30000 ticks to the base.
        long elapsedTicks = offsetStopwatch.getElapsedMillis() * 10000;
        return currentAudioTicks + elapsedTicks;
    }

    /**
     * Sets the current audio stream state
     */
    @Override
    public void setAudioStreamState(StreamState newState) {
        this.currentAudioStreamState = newState;
    }

    /**
     * Sets the current audio base ticks (the first base ticks in the RTP session setting the baseline for approximation)
     */
    @Override
    public void setCurrentAudioTicks(long newValue) {
        this.currentAudioTicks = newValue;
        this.currentAudioTicksSet = true;
        // The stopwatch is restarted after the new base is stored, so the offset is always
        // measured from the latest baseline.
        this.offsetStopwatch.restart();
    }
}
