/*
 * Plays incoming screen sharing. Each media sample is parsed into a content frame. Video frames
 * are JPEG-decoded and shown through a VccImagePreviewProcessor, and annotation commands go to the
 * annotation stream handler. registerScreenRenderer and configure must both run before video
 * arrives, because the video path uses the processor and the decoder without null checks. start
 * shows the renderer and holds back the RUNNING event until a frame is displayed; pause and stop
 * hide it and publish their state right away; close stops the player and then drops the renderer,
 * decoder and processor.
 */
package com.zennotor.vcc.shared.media.screen;

import injection.config.AppScope;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.activities.widgets.preview.VccImagePreviewProcessor;
import com.zennotor.vcc.android.business.ServicesState;
import com.zennotor.vcc.android.encoding.jpeg.VccJpegCodecException;
import com.zennotor.vcc.android.encoding.jpeg.common.Image;
import com.zennotor.vcc.android.encoding.jpeg.common.ImageDecoder2;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.android.exceptions.VccApplicationException;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.android.rest.EncodingParamsDTO;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.media.MediaSample;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;

import jpeg.BitmapJpegDecoder;
import jpeg.JpegFrameDecoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import timber.log.Timber;

@AppScope
public class ScreenSharingPlayer implements IScreenSharingPlayer {

    private final IInteractionEventAggregator interactionEventAggregator;
    private VccImagePreviewProcessor sharingViewProcessor;
    private IScreenRenderer screenRenderer;
    private ImageDecoder2 videoDecoder;
    private IncomingVideoBandwidthMonitor monitor;
    /**
     * Set by showPlayer and cleared by the first decoded frame after it, so RUNNING is published
     * at most once per start.
     */
    private boolean sendScreenSharingEventDelayed;
    private IAnnotationStreamHandler annotationStreamHandler;

    public ScreenSharingPlayer(IInteractionEventAggregator interactionEventAggregator,
                               IAnnotationStreamHandler annotationStreamHandler) {
        this.interactionEventAggregator = interactionEventAggregator;
        this.annotationStreamHandler = annotationStreamHandler;
    }

    private void closePlayer() {
        Timber.i("close screen sharing player");
        screenRenderer = null;
        videoDecoder = null;
        sharingViewProcessor = null;
    }

    private void handleVideoFrame(ScreenSharingFrame screenSharingFrame) throws VccJpegCodecException {

        // A null frame means stop: the processor resets the displayed image.
        if (screenSharingFrame == null) {
            sharingViewProcessor.resetImage();
        } else {

            TraceLog.trace(4,
                    "handle screen sharing player video frame:%s",
                    screenSharingFrame.toString());

            // The whole frame buffer is copied into an array and decoded as a JPEG stream.
            byte[] screenSharingFrameData = screenSharingFrame.getVideoFrame().getDataBuffer().readBytes();

            InputStream screenSharingDataStream = new ByteArrayInputStream(screenSharingFrameData);

            Image image = videoDecoder.decode(screenSharingDataStream);
            // A null image displays nothing and keeps the pending flag, so the RUNNING event waits
            // for the next frame that decodes.
            if (image != null) {
                sharingViewProcessor.displayImage(image,
                        screenSharingFrame.getFrameOffsetX(),
                        screenSharingFrame.getFrameOffsetY(),
                        screenSharingFrame.getFrameToReferenceScaleRatio()
                );

                if (this.sendScreenSharingEventDelayed) {
                    // The flag is cleared before the visibility check. If the renderer is hidden
                    // or missing at this point, the RUNNING event is skipped until the next start.
                    this.sendScreenSharingEventDelayed = false;

                    if (screenRenderer != null && screenRenderer.isVisible()) {
                        interactionEventAggregator.publish(new PresentationEvent(ServicesState.RUNNING));
                        Timber.i("publishing show screen sharing player");
                    }
                }
            }
        }
    }

    /**
     * Routes stop through the null-frame path and rethrows the codec exception unchecked, so
     * hidePlayer needs no throws clause.
     */
    private void hadleStopScreenSharingPlayer() {
        try {
            handleVideoFrame(null);
        } catch (VccJpegCodecException e) {
            throw sneakyThrow(e);
        }
    }

    private void hidePlayer(ServicesState state) {
        Timber.i("hide screen sharing player");

        // Without a renderer nothing is hidden, no event is published and the STOPPED reset is
        // skipped.
        if (screenRenderer == null) {
            return;
        }

        screenRenderer.setVisibility(false);

        // For STOPPED, the view is hidden and the event is published before the image is reset.
        interactionEventAggregator.publish(new PresentationEvent(state));

        if (state.equals(ServicesState.STOPPED)) {
            hadleStopScreenSharingPlayer();
        }

        Timber.i("publishing hide screen sharing player");
    }

    private void showPlayer(ServicesState state) {
        Timber.i("show screen sharing player");
        if (screenRenderer == null) {
            return;
        }

        screenRenderer.setVisibility(true);

        // RUNNING is not published here; handleVideoFrame publishes it once a frame is shown while
        // the renderer is visible.
        this.sendScreenSharingEventDelayed = true;
    }

    @Override
    public void close() {
        // stop runs first, while the renderer is still set, so STOPPED is published and the image
        // is reset before the references are cleared. A second close finds no renderer and does
        // nothing visible.
        this.stop();
        this.closePlayer();
    }

    @Override
    public void configure(EncodingParamsDTO dto) {
        Timber.i("configure screen sharing player");
        // Each call replaces the decoder with a new JPEG decoder.
        this.videoDecoder = new JpegFrameDecoder(new BitmapJpegDecoder());
    }

    @Override
    public StreamState getState() {
        return null;
    }

    @Override
    public void newSample(MediaSample sample) {
        try {

            // An unknown content type byte throws IllegalArgumentException during parsing, and
            // that exception is not caught here.
            ScreenSharingContentFrame contentFrame = new ScreenSharingContentFrame(sample.getData());
            TraceLog.trace(4,
                    "new screen sharing player sample:%s,content:%s",
                    sample.toString(),
                    contentFrame.toString());

            switch (contentFrame.getContentType()) {
                case Video:
                    ScreenSharingFrame screenSharingFrame = contentFrame.getContent(ScreenSharingFrame.class);
                    handleVideoFrame(screenSharingFrame);
                    break;
                case Annotation:
                    AnnotationCommandFrame annoatationFrame = contentFrame.getContent(AnnotationCommandFrame.class);
                    annotationStreamHandler.handleAnnotationCommand(annoatationFrame);
                    break;
                default:
                    throw new VccSystemException("Error occurred during screen sharing frame processing");
            }
        } catch (VccApplicationException e) {
            // A VccApplicationException raised during handling is wrapped in a VccSystemException
            // with the cause attached.
            throw new VccSystemException("Error occurred during screen sharing frame processing", e);
        }
    }

    @Override
    public void pause() {
        this.hidePlayer(ServicesState.PAUSED);
    }

    @Override
    public void registerScreenRenderer(IScreenRenderer screenRenderer) {
        Timber.i("register screen renderer");
        this.screenRenderer = screenRenderer;
        // A new processor is bound to each registered renderer and replaces any earlier one.
        this.sharingViewProcessor = new VccImagePreviewProcessor(screenRenderer);
    }

    @Override
    public void setMonitor(IncomingVideoBandwidthMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void start() {
        this.showPlayer(ServicesState.RUNNING);
    }

    @Override
    public void stop() {
        hidePlayer(ServicesState.STOPPED);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
