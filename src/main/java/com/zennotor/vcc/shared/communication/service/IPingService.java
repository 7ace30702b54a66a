package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;

/**
 * Operations of the "Ping" service, as PingServiceRestProxy calls them.
 */
public interface IPingService {
    void requestPing(Action0 callback);
    void requestPing(Action0 callback, Action1<Exception> exceptionCallback);
}
