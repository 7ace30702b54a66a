/*
 * Sends a recording state decision as a DecideOnRecordingStateChangeRequest. Both methods return
 * void, and completion comes back through an Action0 that carries no value.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DecideOnRecordingStateChangeRequest;

/**
 * Operations of the "BraviNo" service, as BraviNoServiceRestProxy calls them.
 */
public interface IBraviNoService {
    void decideOnRecordingStateChange(DecideOnRecordingStateChangeRequest request, Action0 callback);
    /**
     * Same call with an Action1<Exception> that is handed an Exception.
     */
    void decideOnRecordingStateChange(DecideOnRecordingStateChangeRequest request, Action0 callback, Action1<Exception> exceptionCallback);
}
