package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.Action3;
import com.zennotor.util.nio.ContentListener;
import com.zennotor.vcc.shared.transmission.InitialFrameContent;
import com.zennotor.vcc.shared.transmission.MediaContent;

/**
 * One transport connection of a channel (raw TCP, TLS over TCP or a web socket). The channel
 * replaces its provider on every reconnect; the provider reports content, connection and failure
 * through the handlers set here.
 */
public interface IChannelProvider {

    void setMediaContentReadyListener(ContentListener listener);

    void setChannelProviderFailedHandler(Action3 action);

    void setChannelProviderConnectedHandler(Action3 action);

    /**
     * Connects and sends the initial frame that names the party, session and content type.
     */
    void initializeProvider(InitialFrameContent initialFrameContent);

    void startPublishing();

    void send(MediaContent content);

    boolean supportsReconnecting();

    void close();
}
