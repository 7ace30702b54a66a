/*
 * App-scoped IMediaStreamingAggregator binding whose three methods have empty bodies, so given
 * disconnect actions are not run.
 */
package com.zennotor.vcc.shared.media;

import injection.config.AppScope;
import com.zennotor.util.Action0;

@AppScope
public class MediaStreamingAggregator implements IMediaStreamingAggregator {
    @Override public void hold(Action0 disconnectAction) {}
    @Override public void stopAll(Action0 disconnectAction) {}
    @Override public void unhold() {}
}
