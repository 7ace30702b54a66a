/*
 * Contract to hold, resume or stop media streams, with disconnect callbacks.
 */
package com.zennotor.vcc.shared.media;

import com.zennotor.util.Action0;

public interface IMediaStreamingAggregator {
    void hold(Action0 disconnectAction);
    void unhold();
    void stopAll(Action0 disconnectAction);
}
