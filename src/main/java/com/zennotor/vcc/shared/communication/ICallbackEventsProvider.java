package com.zennotor.vcc.shared.communication;

/**
 * The source of the server's callback events: set up once the callback channel is there, closed
 * when the interaction ends.
 */
public interface ICallbackEventsProvider {

    void initializeCallback();

    void close();
}
