package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.Action3;
import com.zennotor.util.nio.ChannelHandler;
import com.zennotor.util.nio.SampleListener;
import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

import serialization2.Serializer;

/**
 * A media channel of one content type (audio, video, screen, callbacks ...): it sends serialized
 * content, hands received control, content and callback data to its handlers, and tells the
 * channels monitoring when it closes, connects, reconnects or gives up.
 */
public interface IChannel {

    TransmissionContentTypes getContentType();

    /**
     * An empty channel stands for media that goes another way (WebRTC); it is never initialized
     * or monitored.
     */
    boolean isEmptyChannel();

    void init(String partyCommunicationId, String sessionCommunicationId);

    void setChannelFactory(ChannelFactory channelFactory);

    void initializeCallbackDataReadyHandler(ChannelHandler callbackDataReadyHandler);

    void initializeMediaDataReadyHandler(ChannelHandler controlDataReadyHandler, SampleListener contentDataReadyHandler);

    void startPublishing();

    void send(MediaContent.MediaContentTypes contentType, Serializer dataObject);

    void send(MediaContent.MediaContentTypes contentType, Serializer dataObject, boolean isKeepAlive);

    void close();

    void setChannelClosedListener(Action3 channelClosedListener);

    void setMonitoringChannelClosedListener(Action3 monitoringChannelClosedListener);

    void setMonitoringChannelConnected(Action3 monitoringChannelConnected);

    void setMonitoringChannelReconnectingListener(Action3 monitoringChannelReconnectingListener);

    void setMonitoringChannelReconnectingFailedListener(Action3 monitoringChannelReconnectingFailedListener);

    void setMonitoringChannelReconnectingFailedTooManyTimesListener(Action3 monitoringChannelReconnectingFailedTooManyTimesListener);
}
