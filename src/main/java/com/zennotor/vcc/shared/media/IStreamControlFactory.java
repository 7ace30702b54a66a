package com.zennotor.vcc.shared.media;

import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.shared.media.controlframes.ControlFrame;

/**
 * Supplies the control frames that bracket a stream and announce its state changes.
 */
public interface IStreamControlFactory {

    /**
     * Creates a control frame that immediately precedes the stream.
     */
    ControlFrame getStartOfStreamFrame();

    /**
     * Creates a control frame that follows the end of the stream.
     */
    ControlFrame getEndOfStreamFrame();

    /**
     * Creates a control frame used to notify the receiver of a stream state change to the new state.
     */
    ControlFrame getStreamStateChangeFrame(StreamState streamState);
}
