/*
 * Sends annotation commands on the screen-sharing channel. Each command is wrapped in a
 * ScreenSharingContentFrame of type Annotation and sent as Content media.
 */
package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.transmission.MediaContent;

public class AnnotationStreamer implements IAnnotationStreamer {

    private IChannel screenStreamingChannel;
    private MediaChannelsAggregator mediaChannelsAggregator;

    public AnnotationStreamer(MediaChannelsAggregator mediaChannelsAggregator) {
        this.mediaChannelsAggregator = mediaChannelsAggregator;

    }

    @Override
    public void sendAnnotationCommandFrame(AnnotationCommandFrame content) {

        // The channel is fetched from the aggregator on the first send and cached. Later sends
        // reuse it even if the aggregator would now return a different channel.
        if (screenStreamingChannel == null) {
            screenStreamingChannel = mediaChannelsAggregator.getScreenChannel();
        }
        ScreenSharingContentFrame frame = new ScreenSharingContentFrame(ScreenSharingContentFrame.ContentType.Annotation, content);
        screenStreamingChannel.send(MediaContent.MediaContentTypes.Content, frame);
    }
}
