/*
 * Forms the base for a channel provider of one content type. Incoming frames are collected by a
 * TransmissionFramePicker named after that type. publishMediaContent turns each unread frame into
 * a MediaContent and hands it to the listener, but only after startPublishing has set the flag.
 * The three prepare methods are pass-through hooks that a subclass can override to transform data
 * on sending or receiving. One lock serializes publishing, because mediaContentBuffer is reused
 * for every frame.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.util.nio.ContentListener;
import com.zennotor.vcc.shared.transmission.ITransmissionFramePicker;
import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;
import com.zennotor.vcc.shared.transmission.TransmissionFrame;
import com.zennotor.vcc.shared.transmission.TransmissionFramePicker;

import java.util.List;

import serialization2.Serializer;
import serialization2.SerializationReader;
import serialization2.SerializationStream;
import serialization2.SerializationWriter;

import app.sync.NamedLock;
import app.sync.TimedLock;

import timber.log.Timber;

public abstract class ChannelProviderBase implements IChannelProvider {

    protected ContentListener mediaContentReadyListener;
    protected boolean publishingStarted;

    private NamedLock mediaContentReadySyncObject = new NamedLock("mediaContentReadySyncObject");
    protected final ITransmissionFramePicker transmissionFramePicker;
    private final TransmissionContentTypes contentType;
    private SerializationStream mediaContentBuffer;

    protected ChannelProviderBase(TransmissionContentTypes contentType)
    {
        this.contentType = contentType;
        transmissionFramePicker = new TransmissionFramePicker("" + contentType);

        mediaContentBuffer = SerializationStream.createGrowable("MediaContentBuffer-" + contentType);
    }

    /**
     * The default writes the serialized content into the transmission buffer unchanged.
     */
    @SuppressWarnings("static-method")
    protected void prepareDataBeforeSend(SerializationReader serializedContent, SerializationWriter transmissionContentBuffer) {
        transmissionContentBuffer.writeStream(serializedContent);
    }


    /**
     * The default returns the same Serializer it was given.
     */
    @SuppressWarnings("static-method")
    protected Serializer prepareInitialFrameBytesBeforeSend(Serializer initialFrameBytes) {
        return initialFrameBytes;
    }

    /**
     * The default copies the received frame content into the content buffer unchanged.
     */
    @SuppressWarnings("static-method")
    protected void prepareReceivedData(SerializationReader transmissionContentBuffer, SerializationWriter contentBuffer) {
        contentBuffer.writeStream(transmissionContentBuffer);
    }

    protected void publishMediaContent() {
        TimedLock tl = new TimedLock(mediaContentReadySyncObject);

        try{tl.acquire();

            // Before startPublishing, this returns without asking the picker for frames.
            if (!publishingStarted)
                return;

            List<TransmissionFrame> unreadDataFrames = transmissionFramePicker.getUnreadFrames();

            for (TransmissionFrame frame : unreadDataFrames) {
                prepareReceivedData(frame.getContentBuffer(), mediaContentBuffer);
                // A reader is taken over the bytes not yet read, and the stream position is then
                // moved past them. The clear at the end of the loop empties the stream before the
                // next frame.
                SerializationReader serializationReader = mediaContentBuffer.remainingView();
                mediaContentBuffer.skip(mediaContentBuffer.remaining());

                // Each frame yields exactly one MediaContent.
                MediaContent mediaContent = new MediaContent(serializationReader);

                // Without a listener, the content is built and then dropped.
                if (mediaContentReadyListener!=null){
                    mediaContentReadyListener.onContent(mediaContent);

                }

                mediaContentBuffer.clear();
            }
        }catch (Exception e){
            Timber.e(e, "publishMediaContent111 error");
        }finally {tl.release();}
    }

    @Override
    public void setMediaContentReadyListener(ContentListener listener) {
        this.mediaContentReadyListener = listener;
    }

    /**
     * Sets the flag first and then publishes at once, so frames that arrived before this call are
     * delivered without waiting for new ones.
     */
    @Override
    public void startPublishing() {
        Timber.i("Starting publishing on channel %s", contentType);
        publishingStarted = true;
        publishMediaContent();
    }
}
