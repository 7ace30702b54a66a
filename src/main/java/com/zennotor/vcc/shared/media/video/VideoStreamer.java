/*
 * Captures camera preview frames, scales them to the encoder size, rotates them into planar YUV
 * 4:2:0, encodes them with a VPX encoder and sends the packets over a video channel. Frames come
 * either from a camera wrapper callback or as android Image objects, and both paths end in
 * onCapturedBytes. That method queues one frame at a time on a single-thread executor, guarded by
 * isFrameBeingProcessed. start, pause and stop take the stateSyncObject lock, move the StreamState
 * between Stopped, Streaming and Paused, and tell the remote side through
 * VideoStreamControlHelper, so initVideoChannel has to run before them. Capture begins only once
 * the preview surface has been created and start has set isVideoInitialized, and the rotation is
 * recomputed whenever the screen rotation or camera facing changes.
 */
package com.zennotor.vcc.shared.media.video;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.view.SurfaceHolder;

import com.google.libvpx.VpxCodecCxPkt;
import com.zennotor.util.Action1;
import com.zennotor.util.Action2;
import com.zennotor.util.Stopwatch;
import com.zennotor.util.nio.Action3;
import com.zennotor.vcc.android.business.ServicesState;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.encoding.jpeg.common.ImageSize;
import com.zennotor.vcc.android.encoding.video.encoder.DualVpxEncoder;
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode;
import com.zennotor.vcc.android.helpers.CameraHelper;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;
import com.zennotor.vcc.shared.transmission.MediaContent;

import app.camera.event.CameraChangedEvent;
import app.events3.ScreenOrientationChangedEvent;
import app.sync.NamedLock;
import app.sync.TimedLock;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import timber.log.Timber;

import common.LabelValue;

/**
 * Relies on BaseVideoStreamer for the stream state, camera facing, sender mode, permissions and
 * state notifications used throughout.
 */
public class VideoStreamer extends BaseVideoStreamer {
    /**
     * Algorithm used to scale captured bytes. NONE leaves the target buffer untouched.
     */
    private enum Algorithm {NEAREST, BICUBIC, NONE}

    private final Context context;
    private final MediaChannelsAggregator mediaChannelsAggregator;
    private final IVideoStreamingConfig videoStreamingConfig;
    private final DataContractSerializer dataContractSerializer;
    private final IVccStatisticsAggregator statisticsAggregator;
    /**
     * Supplies the preview surface and reports surface create and destroy through the callback
     * registered in the constructor.
     */
    private IVideoPreviewRenderer videoPreviewRenderer;
    private final EncoderConfigProvider vp8ConfigurationProvider;
    private final ITimeProvider timeProvider;
    private final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider;
    /**
     * Current camera wrapper; null until setupVideoCapture first runs, and replaced each time it
     * runs again.
     */
    private CameraWrapper camera;

    /**
     * Set before a frame is queued and cleared by the worker once the frame is done, so frames
     * that arrive in between are handed straight back to the camera.
     */
    private boolean isFrameBeingProcessed;
    private IChannel videoChannel;
    private VideoStreamControlHelper videoControlHelper;
    private DualVpxEncoder videoEncoder;
    /**
     * Taken through TimedLock by start, pause and stop so their state transitions don't
     * interleave.
     */
    private NamedLock stateSyncObject = new NamedLock("stateSyncObject");
    /**
     * The default of 270 is what calculateInteractionVideoRotationDegree yields for screen
     * rotation 0 on the front camera with no offset; the worker thread reads it for every frame.
     */
    private int rotationDegree = 270;
    /**
     * Chooses the scaler in scaleNv21 and starts as the JNI nearest-neighbour path.
     */
    private Algorithm currentAlgorithm = Algorithm.NEAREST;
    /**
     * isVideoInitialized and isSurfaceInitialized must both be true for cameraInitialize to start
     * capture.
     */
    private boolean isVideoInitialized = false;
    private boolean isSurfaceInitialized = false;
    /**
     * Per-frame work buffers allocated by setupRotationBuffer: scaledBytes holds the scaled NV21
     * frame and rotatedBytes the rotated planar output; they are reused for every frame, so only
     * one frame may be processed at a time.
     */
    private byte[] rotatedBytes;
    private byte[] scaledBytes;
    /**
     * Single worker thread so frames are scaled, encoded and sent in capture order;
     * startCaptureIfReady recreates it after close has shut it down.
     */
    private ExecutorService threadExecutor;

    private ThreadFactory threadFactory;

    /**
     * Timing totals are gathered only when TraceLog.ENABLED is set and are cleared by resetStats.
     */
    private long collectedFrames = 0;
    private long collectedScaledTime = 0;
    private long collectedRotatedTime = 0;

    /**
     * Restarted for each captured frame; its laps give the scale and rotate times.
     */
    Stopwatch sw;

    /**
     * Scales a whole NV21 frame: the luma plane goes through one pass with stride 1, then the
     * interleaved chroma plane goes through two half-size passes with stride 2, where planeType 0
     * and 1 select the first and second byte of each pair. Example for 640x480 to 320x240: luma is
     * resized 640x480 to 320x240, then chroma is resized 320x240 to 160x120, read from offset
     * 307200 and written to offset 76800.
     */
    private void rescalePlane(int srcW, int srcH, byte[] src, int dstW, int dstH, byte[] dst) {
        rescalePlane(srcW, srcH, src, 0, dstW, dstH, dst, 0, 0, 1);

        int srcWHalf = srcW / 2;
        int srcHHalf = srcH / 2;
        int dstWHalf = dstW / 2;
        int dstHHalf = dstH / 2;
        // Chroma starts directly after the luma plane, which takes width times height bytes.
        int srcOffscet = srcW * srcH;
        int dstOffscet = dstW * dstH;
        rescalePlane(srcWHalf, srcHHalf, src, srcOffscet, dstWHalf, dstHHalf, dst, dstOffscet, 0, 2);
        rescalePlane(srcWHalf, srcHHalf, src, srcOffscet, dstWHalf, dstHHalf, dst, dstOffscet, 1, 2);
    }

    /**
     * Bilinear rescale of a single plane, cropping the source to keep the target aspect ratio.
     *
     * @param srcW
     * @param srcH
     * @param src
     * @param srcOffset offset in src array
     * @param dstW
     * @param dstH
     * @param dst
     * @param dstOffset offset in dst array
     * @param planeType index of the sample inside an interleaved group
     * @param stride    distance between consecutive samples of the plane
     */
    private void rescalePlane(int srcW, int srcH, byte[] src, int srcOffset, int dstW, int dstH, byte[] dst, int dstOffset, int planeType, int stride) {
        // Fixed point with 10 fraction bits: 1024 stands for 1.0, and texelMask keeps only the
        // fractional part.
        final int fractionBits = 10;
        final int scale = 1 << fractionBits;
        final int texelMask = (1 << fractionBits) - 1;

        float srcWf = srcW;
        float srcHf = srcH;
        float dstWf = dstW;
        float dstHf = dstH;

        // Comparing the aspect ratios decides whether the source is cropped at the sides or at the
        // top and bottom, so the output is never stretched.
        float dstA = dstWf / dstHf;
        float srcA = srcWf / srcHf;

        float xRatio = srcWf / dstWf;
        float yRatio = srcHf / dstHf;
        int dx = 0;
        int dy = 0;

        // Wider source, e.g. 640x480 to 240x240: dstA 1 < srcA 1.333, so yRatio is 2, dx = (640 -
        // 480) / 2 = 80 and the middle 480 columns are used. Taller source, e.g. 640x480 to
        // 320x180: xRatio is 2, dy = (480 - 360) / 2 = 60.
        if (dstA < srcA) {
            //cut on left and right
            dx = (int) (srcWf - (dstWf * yRatio)) / 2;
            xRatio = yRatio;
        } else {
            //cut on top and bottom
            dy = (int) (srcHf - (dstHf * xRatio)) / 2;
            yRatio = xRatio;
        }

        // Source step per output pixel in fixed point; a ratio of 2.0 becomes 2048.
        final int xUFixed = (int) (xRatio * scale);
        final int yUFixed = (int) (yRatio * scale);

        int xU, yU;
        int srcPos;
        int dstPos = planeType + dstOffset;

        yU = 0;
        for (int y = 0; y < dstH; y++) {
            xU = 0;
            for (int x = 0; x < dstW; x++) {


                // Fractional weights from 0 to 1023 for blending toward the right and lower
                // neighbours.
                int mixX = xU & texelMask;
                int mixY = yU & texelMask;

                // Clearing the fraction bits leaves the whole source column and row, and the crop
                // offset is added after the shift.
                int u0 = (xU >> fractionBits) << fractionBits;
                int v0 = (yU >> fractionBits) << fractionBits;

                //Truncs to left top position (integer)
                int uInt = (u0 >> fractionBits) + dx;
                int vInt = (v0 >> fractionBits) + dy;

                // Index of the sample in an interleaved plane: (column + row * width) * stride,
                // plus the sample slot planeType, plus the plane offset.
                srcPos = ((uInt + (vInt * srcW)) * stride + planeType + srcOffset);

                // The four neighbours to the right and below; masking with 0xFF reads the bytes as
                // unsigned 0 to 255.
                int p00 = src[srcPos] & 0xFF;
                int p01 = src[srcPos + stride] & 0xFF;
                int p10 = src[srcPos + srcW * stride] & 0xFF;
                int p11 = src[srcPos + srcW * stride + stride] & 0xFF;

                // Blends vertically, then horizontally; the largest value, 255 * 1024 * 1024 =
                // 267386880, still fits in an int.
                p00 = p00 * (scale - mixY) + p10 * mixY;
                p01 = p01 * (scale - mixY) + p11 * mixY;
                int q = (scale - mixX) * p00 + mixX * p01;

                // Shifting by 20 bits removes both 1024 weight factors.
                q >>= fractionBits * 2;

                // clamp to byte range
                q = q < 0 ? 0 : q;
                q = q > 255 ? 255 : q;


                dst[dstPos] = (byte) q;


                // Advancing by stride writes only this plane's slot in an interleaved destination.
                dstPos += stride;
                xU += xUFixed;
            }
            yU += yUFixed;
        }


    }


    /**
     * Create a video streamer.
     *
     * @param context             The context to use.
     * @param mediaChannelsAggregator
     * @param videoStreamingConfig
     * @param dataContractSerializer
     * @param statisticsAggregator
     * @param videoPreviewRenderer renderer for local video preview
     * @param permissionsComponent
     */
    public VideoStreamer(final Context context,
                         final MediaChannelsAggregator mediaChannelsAggregator,
                         final IVideoStreamingConfig videoStreamingConfig,
                         final DataContractSerializer dataContractSerializer,
                         final IVccStatisticsAggregator statisticsAggregator,
                         final ICameraProvider cameraProvider,
                         final IVideoPreviewRenderer videoPreviewRenderer,
                         final ThreadFactory threadFactory,
                         final Observable<CameraChangedEvent> cameraChangedEventObservable,
                         final Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventObservable,
                         final EncoderConfigProvider vp8ConfigurationProvider,
                         final IInteractionObject interactionObject,
                         final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
                         PermissionsComponent permissionsComponent) {
        // The base class receives the camera provider, the camera and orientation event streams,
        // and the permissions component.
        super(context, cameraProvider, cameraChangedEventObservable, screenOrientationChangedEventObservable, permissionsComponent);
        this.context = context;
        this.mediaChannelsAggregator = mediaChannelsAggregator;
        this.videoStreamingConfig = videoStreamingConfig;
        this.dataContractSerializer = dataContractSerializer;
        this.statisticsAggregator = statisticsAggregator;
        this.videoPreviewRenderer = videoPreviewRenderer;
        this.vp8ConfigurationProvider = vp8ConfigurationProvider;
        // The time provider is read from the interaction object once and later stamps every
        // encoded frame.
        this.timeProvider = interactionObject.getTimeProvider();
        this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
        this.threadFactory = threadFactory;

        // Starting in Stopped makes the first start go through startRecording, which creates the
        // encoder and the camera.
        changeState(StreamState.Stopped);

        initThreadExecutor();

        // Surface events arrive as a label/value pair: the label is the holder and the value is
        // the create or destroy action.
        videoPreviewRenderer.registerForPreviewSurfaceChange(new Action1<LabelValue<SurfaceHolder, IVideoPreviewRenderer.SurfaceAction>>() {
            @Override
            public void call(final LabelValue<SurfaceHolder, IVideoPreviewRenderer.SurfaceAction> element) {
                onPreviewSurfaceChanged(element.label, element.value);
            }
        });

        sw = new Stopwatch();
    }

    /**
     * Maps screen rotation 0, 90, 180 and 270 to 270, 0, 90 and 180. For the back camera, 90 and
     * 270 are then turned by 180, and for the front camera the configured offset is added.
     * Example: screen 0 gives 270, which becomes 90 on the back camera. Any other screen value
     * keeps the previous rotationDegree as the base.
     */
    private void calculateInteractionVideoRotationDegree() {
        int screenRotation = getScreenRotationAsDegrees();
        int mobileAndroidVp8RotationDegreeOffset = clientApplicationConfigurationProvider.getMobileAndroidVp8RotationDegreeOffset();


        if (screenRotation == 0) {
            rotationDegree = 270;
        } else if (screenRotation == 90) {
            rotationDegree = 0;
        } else if (screenRotation == 180) {
            rotationDegree = 90;
        } else if (screenRotation == 270) {
            rotationDegree = 180;
        }

        // The back camera faces the other way, so vertical-axis results (90 and 270) are swapped.
        if (!isUsingFrontCamera()) {
            if (rotationDegree == 90 || rotationDegree == 270) {
                rotationDegree = (rotationDegree + 180) % 360;
            }
        }

        // Configured offset applies to the front camera only
        if (isUsingFrontCamera()) {
            rotationDegree = rotationDegree + mobileAndroidVp8RotationDegreeOffset;
        }

        Timber.d("Calculating interaction video rotation degree:%d/%d/%d/front:%s", screenRotation, rotationDegree, mobileAndroidVp8RotationDegreeOffset, isUsingFrontCamera());
    }

    /**
     * The facing is stored first because the shared calculation reads it through
     * isUsingFrontCamera.
     */
    private void calculateOLPVideoRotationDegree(boolean useFrontCamera) {
        setUsingFrontCamera(useFrontCamera);

        Timber.d("Calculating olp video rotation degree:%s", useFrontCamera);
        calculateInteractionVideoRotationDegree();

    }

    /**
     * Called both after the surface is created and after start, so whichever of the two happens
     * last starts the capture.
     */
    private void cameraInitialize() {
        if (isSurfaceInitialized && isVideoInitialized)
            startCaptureIfReady();
    }

    /**
     * Splits the interleaved chroma of an NV21 buffer into two planes: from each byte pair after
     * the luma, the first byte goes to the first quarter-size half of yuv420sp and the second byte
     * to the other half, and the result is copied back over the chroma. Example w=4, h=2: ySize is
     * 8 and qSize is 2, so bytes 8, 9, 10, 11 become 8, 10, 9, 11. The caller sizes yuv420sp to
     * w*h/2.
     */
    static void convertNv21toYv12(byte[] nv21, byte[] yuv420sp, int w, int h) {
        int ySize = w * h;
        int qSize = ySize / 4;
        for (int i = 0; i < yuv420sp.length; i += 2) {
            int index = i / 2;
            yuv420sp[index] = nv21[i + ySize];
            yuv420sp[index + qSize] = nv21[i + ySize + 1];
        }
        System.arraycopy(yuv420sp, 0, nv21, ySize, yuv420sp.length);
    }

    /**
     * Gets the screen rotation as degrees.
     *
     * @return the screen rotation as degrees
     */
    private int getScreenRotationAsDegrees() {
        return DeviceInfoHelper.getScreenRotationAsDegrees(context);
    }

    /**
     * One thread only: frames share the scaled and rotated buffers and have to be encoded in
     * order.
     */
    private void initThreadExecutor() {
        threadExecutor = Executors.newFixedThreadPool(1, threadFactory);
    }

    /**
     * Hands a captured frame to the processing thread, or returns its buffer to the camera
     * when a frame is still being processed or the streamer isn't streaming.
     */
    private void onCapturedBytes(final CapturedCameraBytes capturedCameraBytes) {
        // The trace call only logs the frame's preview size and format.
        TraceLog.trace("onCapturedBytes previewSize:%s, previewFormat:%s", capturedCameraBytes.getPreviewSize(), capturedCameraBytes.getPreviewFormat(), Boolean.FALSE);

        try {
            // The stopwatch restarts for each frame so the laps in the worker measure only this
            // frame.
            if (TraceLog.ENABLED) {
                sw.restart();
                collectedFrames += 1;
            }

            // The flag is checked and set on the calling thread and cleared by the worker, so
            // while a frame is in flight later frames are dropped rather than queued.
            if (!isFrameBeingProcessed && getState() == StreamState.Streaming) {
                setFrameBeingProcessed(true);

                threadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        // The state is checked again because pause or stop may have run while the
                        // task waited; in every case the buffer is still returned and the flag
                        // cleared.
                        if (getState() == StreamState.Streaming) {

                            // Scales from the camera preview size to the encoder size into
                            // scaledBytes.
                            scaleNv21(capturedCameraBytes.getCapturedBytes(), scaledBytes, capturedCameraBytes.getPreviewSize().getWidth(), capturedCameraBytes.getPreviewSize().getHeight(), vp8ConfigurationProvider.getWidth(), vp8ConfigurationProvider.getHeight());
                            if (TraceLog.ENABLED)
                                collectedScaledTime += sw.lap();

                            // The last argument inverts the vertical flip in the rotation when the
                            // configuration flag is set.
                            rotateNv21AndConvertToY420(scaledBytes, rotatedBytes, vp8ConfigurationProvider.getWidth(), vp8ConfigurationProvider.getHeight(), rotationDegree, clientApplicationConfigurationProvider.isMobileAndroidIsVp8BatPreviewBlackListed());
                            if (TraceLog.ENABLED)
                                collectedRotatedTime += sw.lap();

                            // A quarter turn swaps the dimensions: a 640x480 encoder size at 270
                            // degrees is sent as 480x640.
                            int width = (rotationDegree == 90 || rotationDegree == 270) ? vp8ConfigurationProvider.getHeight() : vp8ConfigurationProvider.getWidth();
                            int height = (rotationDegree == 90 || rotationDegree == 270) ? vp8ConfigurationProvider.getWidth() : vp8ConfigurationProvider.getHeight();
                            processCapturedBytes(rotatedBytes, width, height);


                        }

                        // The buffer goes back to the wrapper only after processing, because the
                        // worker reads it directly.
                        releaseCameraInstanceBufferBytes(capturedCameraBytes.getCameraWrapper(), capturedCameraBytes.getCapturedBytes());
                        setFrameBeingProcessed(false);
                    }
                });
            } else {
                // Dropped frame: its buffer goes back to the camera at once so the camera can
                // reuse it.
                releaseCameraInstanceBufferBytes(capturedCameraBytes.getCameraWrapper(), capturedCameraBytes.getCapturedBytes());
            }
        } catch (Exception e) {
            // Clears the flag when queuing fails, for example when execute is rejected after the
            // executor was shut down, so later frames aren't blocked.
            setFrameBeingProcessed(false);
            e.printStackTrace();
        } finally {
            // Every 30th frame logs the average timings per frame.
            if (TraceLog.ENABLED) {
                sw.stop();
                if (collectedFrames % 30 == 0)
                    Timber.d("olpbytesproc AVG_SCALED:%s:, AVG_SCALED_ROTATED:%s, collectedScaledTime:%s, collectedRotatedTime:%s, collectedFrames%s", (int) ((double) collectedScaledTime / (double) collectedFrames),
                            (int) ((double) collectedScaledTime / (double) collectedFrames), collectedScaledTime, collectedRotatedTime, collectedFrames);
            }
        }
    }

    /**
     * Wraps the shared path so an exception from a camera callback is logged instead of reaching
     * the camera.
     */
    private void onCapturedBytesFromInteraction(final CapturedCameraBytes capturedCameraBytes) {
        TraceLog.trace("onCapturedBytesFromInteraction");

        try {
            onCapturedBytes(capturedCameraBytes);
        } catch (Exception exception) {
            Timber.e(exception, "onCapturedBytesFromInteraction has failed");
        }
    }

    /**
     * Accepts only images with a positive size and a non-null first plane; YUV_420_888 and NV21
     * are converted, and other formats are ignored.
     */
    private void onCapturedBytesFromOLP(Image image) {
        TraceLog.trace("OLP_VS onCapturedBytesFromOLP");
        if (image != null && image.getWidth() > 0 && image.getHeight() > 0 && image.getPlanes() != null && image.getPlanes().length != 0 && image.getPlanes()[0] != null) {
            switch (image.getFormat()) {
                case ImageFormat.YUV_420_888:
                    processYUV420(image);
                    break;
                case ImageFormat.NV21:
                    processNV21(image);
                    break;
            }
        }
    }

    /**
     * The flags follow the surface lifecycle, and camera start or stop is decided from the holder
     * and the action.
     */
    private void onPreviewSurfaceChanged(final SurfaceHolder surfaceHolder, IVideoPreviewRenderer.SurfaceAction surfaceAction) {
        Timber.d("onPreviewSurfaceChanged, surfaceHolder:%s, state: %s, camera is null: %s, surfaceAction: %s", (surfaceHolder == null), getState(), (camera == null), surfaceAction);

        if (surfaceAction == IVideoPreviewRenderer.SurfaceAction.CREATE) {
            isSurfaceInitialized = true;
        } else if (surfaceAction == IVideoPreviewRenderer.SurfaceAction.DESTROY) {
            isSurfaceInitialized = false;
        }

        // A null holder stops a running camera; a created surface with an existing camera tries to
        // start capture, and with no camera yet, start creates it later.
        if (surfaceHolder == null && camera != null) {
            Timber.d("onPreviewSurfaceChanged, camera.stop()");
            camera.stop();
        } else if (camera != null && surfaceAction == IVideoPreviewRenderer.SurfaceAction.CREATE) {
            Timber.d("onPreviewSurfaceChanged, startCaptureIfReady()");
            cameraInitialize();
        }
    }

    /**
     * Encodes the converted and rotated frame with the VPX encoder and sends the resulting
     * packets, with key frame flag and duration, over the video channel.
     */
    private void processCapturedBytes(byte[] capturedBytes, final int sourceWidth, final int sourceHeight) {
        // The elapsed encode time goes to the statistics aggregator.
        Stopwatch stopwatch = Stopwatch.startNew();

        List<VpxCodecCxPkt> encodedFrames = videoEncoder.encode(capturedBytes, sourceWidth, sourceHeight);

        statisticsAggregator.notifyVideoFrameEncoded(stopwatch.stop().getElapsedMillis());

        TraceLog.trace("Encoded video frames. Sending. %d", encodedFrames.size());
        // One timestamp is taken per source frame and shared by all packets it produced.
        long stamp = timeProvider.getTicksSinceZeroHour();
        for (VpxCodecCxPkt encodedFrame : encodedFrames) {
            // bit 1 marks a key frame
            boolean isKeyFrame = (encodedFrame.flags & 1) == 1;

            // The end stamp is the start stamp plus the packet duration divided by 100, e.g. a
            // duration of 3000 gives stamp + 30.
            VideoFrame frame = new VideoFrame(isKeyFrame, stamp, stamp + (encodedFrame.duration / 100), encodedFrame.buffer, encodedFrame.buffer.length, 200);

            // The state is checked per packet so nothing is sent once pause or stop has changed it
            // during encoding.
            if (getState() == StreamState.Streaming) {
                videoChannel.send(MediaContent.MediaContentTypes.Content, frame);
            }
        }
    }

    /**
     * The image is closed in finally whether or not wrapping or processing succeeded.
     */
    private void processNV21(Image image) {
        try {
            CapturedCameraBytes capturedCameraBytes = CapturedCameraBytes.Creator.create(image);
            onCapturedBytes(capturedCameraBytes);

        } catch (Exception exception) {
            Timber.e(exception, "processNV21 error");
        } finally {
            image.close();
        }
    }

    /**
     * Copies each plane into a heap array, then passes the luma plane and plane 2 to the native
     * trim with the luma row stride to build a packed frame. The frame has no camera wrapper, so
     * releaseCameraInstanceBufferBytes does nothing for it.
     */
    private void processYUV420(Image image) {

        try {
            ArrayList<byte[]> yuv = new ArrayList<byte[]>();
            Image.Plane[] planes = image.getPlanes();
            if (planes.length == 0) {
                return;
            }

            for (int i = 0; i < planes.length; i++) {
                ByteBuffer buffer = planes[i].getBuffer();
                byte[] array = new byte[buffer.remaining()];
                buffer.get(array);
                yuv.add(array);
            }

            int stride = planes[0].getRowStride();
            int out_w = image.getWidth();
            int out_h = image.getHeight();
            // A packed 4:2:0 frame needs 1.5 bytes per pixel, e.g. 640x480 gives 460800.
            int out_size = out_w * out_h * 3 / 2;
            byte[] out = new byte[out_size];

            byte[] y = yuv.get(0);
            byte[] v = yuv.get(2);

            CameraHelper.trimYuv420888PaddingJNI(y, y.length, v, v.length, stride, out_w, out_h, out, out.length);

            CapturedCameraBytes capturedCameraBytes = new CapturedCameraBytes(null, out, new ImageSize(image.getWidth(), image.getHeight()), image.getFormat());
            onCapturedBytes(capturedCameraBytes);

        } catch (Exception exception) {
            Timber.e(exception, "processYUV420 error");
        }
    }

    /**
     * Returns the captured buffer to the camera wrapper unless the wrapper has already been released.
     *
     * @param instanceCameraWrapper
     * @param capturedBytes
     */
    private void releaseCameraInstanceBufferBytes(final CameraWrapper instanceCameraWrapper, final byte[] capturedBytes) {
        // Frames built from Image objects have no wrapper, and a released wrapper can't take
        // buffers back.
        if (instanceCameraWrapper != null && !instanceCameraWrapper.isReleased())
            instanceCameraWrapper.releaseBuffer(capturedBytes);
    }

    /**
     * Called when the OLP recorder starts so the logged averages cover only that run.
     */
    private void resetStats() {
        collectedFrames = 0;
        collectedScaledTime = 0;
        collectedRotatedTime = 0;
    }

    /**
     * Downsamples an NV21 image by taking every step-th sample, where step is srcWidth / dstWidth.
     * In NV21 the Y plane is at the beginning of the array, the V(CR) and U(CB) interleaved plane follows it
     * (interleaved = V1, U1, V2, U2...)
     *
     * @param srcImage       src NV21 imageData
     * @param destImage      dest NV21 imageData, caller is responsible to allocate Y and UV interleaved planes
     * @param srcWidth       original image width
     * @param srcHeight      original image height
     * @param dstWidth       output image width
     * @param dstHeight      output image height
     * @param includeChroma  if it should include chroma plane
     */
    static void resizeNv21Image(byte[] srcImage, byte[] destImage, int srcWidth, int srcHeight, int dstWidth, int dstHeight, boolean includeChroma) {
        int destI = 0;
        // Integer division already floors, so the step is srcWidth / dstWidth, e.g. 1280 / 640 =
        // 2; the same step is used vertically.
        int xStep = (int) (Math.floor(srcWidth / dstWidth));

        int border = srcHeight;

        int sourceX;
        // destY and destX walk source coordinates; with a step of 2, a 1280x720 source yields
        // 640x360 luma samples written one after another.
        for (int destY = 0; destY < srcHeight; destY += xStep) {
            sourceX = 0;

            for (int destX = 0; destX < srcWidth; destX += xStep) {
                destImage[destI] = srcImage[sourceX + destY * srcWidth];
                destI++;
                sourceX += xStep;
            }
        }

        if (includeChroma) {
            // Chroma rows lie between srcHeight and 1.5 * srcHeight; each kept position copies
            // both bytes of its pair.
            for (int destY = border; destY < 1.5 * border; destY += xStep) {
                sourceX = 0;
                for (int destX = 0; destX < srcWidth / 2; destX += xStep) {
                    destImage[destI++] = srcImage[sourceX * 2 + destY * srcWidth];
                    destImage[destI++] = srcImage[sourceX * 2 + destY * srcWidth + 1];
                    sourceX += xStep;

                }
            }
        }

    }

    /**
     * Rotates and Converts NV21 (use in Android) to YUV420 planar (needed by VPX encoder)
     *
     * @param input    input Nv21 array in
     * @param output   output Y420 array out, caller is responisible to allocate array
     * @param width
     * @param height
     * @param rotation rotation in degrees
     * @param useYV12  inverts the vertical flip
     */
    public static void rotateNv21AndConvertToY420(byte[] input, byte[] output, int width, int height, int rotation, boolean useYV12) {
        // 0 copies unchanged, 90 swaps axes and flips x, 180 flips both axes, 270 swaps axes and
        // flips y; any other value leaves every flag false.
        boolean swap = (rotation == 90 || rotation == 270);
        boolean yflip = (rotation == 270 || rotation == 180);
        boolean xflip = (rotation == 90 || rotation == 180);

        if (useYV12) yflip = !yflip;

        int xi, yi;
        int pos2;
        int area = (width * height);
        // Output layout: luma in the first `area` bytes, then one quarter-size chroma plane
        // starting at area and another at 1.25 * area; e.g. 640x480 gives offsets 307200 and
        // 384000, 460800 bytes in total.
        int vOffset = (int) (area * 1.25);
        int out_uv_pos;

        // Output dimensions are swapped for quarter turns.
        int out_w = swap ? height : width;
        int out_h = swap ? width : height;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (swap) {
                    xi = y;
                    yi = x;
                } else {
                    yi = y;
                    xi = x;
                }

                // Flips are applied in output coordinates, after any swap.
                if (yflip) yi = out_h - 1 - yi;
                if (xflip) xi = out_w - 1 - xi;

                // Each source luma sample is written to its rotated position.
                int rowStart = y * width;
                output[yi * out_w + xi] = input[rowStart + x];

                // one interleaved V/U pair per 2x2 luma block
                if (y % 2 == 0 && x % 2 == 0) {
                    // For even y and x, (y * width) / 2 + x + area is the first byte of the chroma
                    // pair covering this 2x2 block.
                    pos2 = (rowStart >> 1) + x + area;
                    // Half-resolution position of the rotated block; the pair's first byte goes to
                    // the plane at area and its second byte to the plane at vOffset.
                    out_uv_pos = ((yi >> 1) * (out_w >> 1)) + (xi >> 1);

                    output[area + out_uv_pos] = input[pos2];
                    output[out_uv_pos + vOffset] = input[pos2 + 1];
                }
            }
        }

    }


    /**
     * Scales passed bytes to the given size.
     *
     * @param sourceWidth  The original width of the image
     * @param targetWidth  The new width to which the image will be scaled.
     * @param sourceHeight The original height of the image
     * @param targetHeight The new height to which the image will be scaled
     */
    private void scaleNv21(byte[] src, byte[] dst, int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        // Plain copy when source and target sizes are the same
        if (sourceHeight != targetHeight || sourceWidth != targetWidth) {
            // Sizes differ: the algorithm in currentAlgorithm decides how dst is filled.
            switch (currentAlgorithm) {
                case NEAREST:
                    // Native nearest-neighbour rescale of the whole NV21 frame.
                    CameraHelper.rescaleNV21NearestNeighbourJNI(sourceWidth, sourceHeight, src, targetWidth, targetHeight, dst);
                    break;

                case BICUBIC:
                    // Bilinear rescale with aspect-preserving crop.
                    rescalePlane(sourceWidth, sourceHeight, src, targetWidth, targetHeight, dst);
                    break;

                // NONE leaves dst as it was, so the previous frame's content is encoded again.
                case NONE:
                    break;
                default:
                    throw new IllegalArgumentException("Wrong scaleNv21 algorithm specified!");
            }
        } else {
            // The copy length is src.length, so dst must be at least as large as src.
            System.arraycopy(src, 0, dst, 0, src.length);
        }
    }

    /**
     * Sets the camera wrapper.
     *
     * @param cameraWrapper The camera wrapper to set.
     */
    private void setCameraWrapper(final CameraWrapper cameraWrapper) {
        Timber.d("setCameraWrapper");
        camera = cameraWrapper;
    }

    /**
     * Sets the isFrameBeingProcessed flag:
     * true - processing of captured camera Bytes is running
     * false - camera is ready to take frames
     *
     * @param value boolean value of flag
     */
    private void setFrameBeingProcessed(boolean value) {
        // Traces the old and new value on every change.
        TraceLog.trace("Setting isFrameBeingProcessed from:%s to:%s", isFrameBeingProcessed, value);
        isFrameBeingProcessed = value;
    }

    /**
     * Sets up the rotation buffer.
     *
     * @param bufferSize The size of the video buffer to create.
     */
    private void setupRotationBuffer(final int bufferSize) {
        // Both buffers get the same size; setupVideoCapture asks for width * height * 2, more than
        // the 1.5 bytes per pixel a frame uses.
        scaledBytes = new byte[bufferSize];
        rotatedBytes = new byte[bufferSize];
    }

    /**
     * Sets up the video capture. All parameters are set here before actually starting preview and capture session.
     */
    private void setupVideoCapture() {
        Timber.d("setupVideoCapture");
        // Closes any previous camera before opening one for the current facing.
        stopPreviewAndFreeCamera();
        setCameraWrapper(getCameraProvider().getCamera(isUsingFrontCamera()));
        // The camera captures at the streaming config size with a 4:3 aspect; scaleNv21 converts
        // that to the encoder size.
        camera.init(videoStreamingConfig.getWidth(), videoStreamingConfig.getHeight(), 4.0 / 3.0);
        setupRotationBuffer(vp8ConfigurationProvider.getWidth() * vp8ConfigurationProvider.getHeight() * 2);
    }

    /**
     * Starts preview session if all required elements are available, namely camera and preview surface.
     */
    private void startCaptureIfReady() {
        // Creates the camera if missing, then starts preview and frame delivery only when the
        // renderer has a surface.
        boolean isSurfaceAvailable = videoPreviewRenderer.isPreviewSurfaceAvailable();
        Timber.d("startCaptureIfReady, surfaceAvailable: %s", isSurfaceAvailable);

        // A wrapper without an underlying camera is also rebuilt.
        if (camera == null || camera.getCamera() == null) {
            setupVideoCapture();
        }

        if (isSurfaceAvailable) {
            // close shuts the executor down, so a later restart needs a new one.
            if (threadExecutor.isShutdown())
                initThreadExecutor();

            try {
                // Each frame is wrapped with the wrapper held in camera when it arrives, which
                // lets the buffer go back to that wrapper.
                camera.start(videoPreviewRenderer.getPreviewSurface(), new Action1<byte[]>() {
                    @Override
                    public void call(final byte[] capturedBytes) {
                        CapturedCameraBytes capturedCameraBytes = CapturedCameraBytes.Creator.create(camera, capturedBytes);
                        onCapturedBytesFromInteraction(capturedCameraBytes);
                    }
                });
                // Recomputed after start so the rotation matches the current screen and facing.
                calculateInteractionVideoRotationDegree();
            } catch (Exception exception) {
                Timber.e(exception, "startCaptureIfReady, can't start camera");
            }

        } else {
            Timber.w("startCaptureIfReady, Video capture not started yet. Surface isn't ready");
        }
    }

    private void startRecording(final SenderMode senderMode) {

        Timber.d("Starting video capture with senderMode: %s", senderMode);

        // A new encoder is created on each start from Stopped; a resume from Paused keeps the
        // existing one.
        videoEncoder = new DualVpxEncoder(vp8ConfigurationProvider);

        setupVideoCapture();
    }

    private void stopPreviewAndFreeCamera() {
        Timber.d("stopPreviewAndFreeCamera");

        // Closing frees the camera; setupVideoCapture opens a new one later.
        if (null != camera)
            camera.close();
    }

    /**
     * Stops frame delivery but keeps the camera and the stream state; also runs when the video
     * channel closes.
     */
    private void stopRecording() {

        Timber.d("stopRecording, camera: %s]", camera);

        if (null != camera) {
            camera.stop();
        }

        notifyVideoState(ServicesState.STOPPED, false, getSenderMode());
    }

    /**
     * Stops the stream first so end of stream is sent, then frees the camera and shuts down the
     * worker; shutdown lets an already queued frame run to completion.
     */
    @Override
    public void close() {
        Timber.d("close, camera: %s", camera);
        stop();

        if (null != camera)
            camera.close();

        threadExecutor.shutdown();

        notifyVideoState(ServicesState.STOPPED, false, getSenderMode());

        super.close();
    }


    /**
     * Must run before start, pause and stop, which all use videoControlHelper.
     */
    @Override
    public void initVideoChannel() {
        videoChannel = mediaChannelsAggregator.getVideoChannel();
        videoControlHelper = new VideoStreamControlHelper(videoChannel, videoStreamingConfig, dataContractSerializer);

        videoChannel.setChannelClosedListener(new Action3() {
            @Override
            public void handle() {
                stopRecording();
            }
        });
    }

    @Override
    public void notifyOlpVideoStarted() {
        Timber.d("OLP_VS once notifyOlpVideoStarted");
        super.notifyOlpVideoStarted();
    }

    /**
     * Pauses without an OK notification before the base class handles the stop.
     */
    @Override
    public void notifyOlpVideoStopped() {
        Timber.d("OLP_VS once notifyOlpVideoStopped");
        pause(false);
        super.notifyOlpVideoStopped();
    }

    /**
     * Sets rotation from the requested facing, then switches to Streaming and tells the remote
     * side, bypassing the state lock.
     */
    @Override
    public void notifyOlpVideoStreaming(boolean useFrontCamera) {
        Timber.d("OLP_VS once notifyOlpVideoStreaming, isFrontCamera:%s", useFrontCamera);

        calculateOLPVideoRotationDegree(useFrontCamera);

        changeState(StreamState.Streaming);
        videoControlHelper.sendStreamStateChange(StreamState.Streaming);
    }

    /**
     * Occurs after screen orientation change.
     */
    @Override
    public void onScreenOrientationChanged() {

        // Only touch the camera when camera permission is granted
        if (!getPermissionsComponent().isPermissionGranted(Manifest.permission.CAMERA))
            return;

        // The camera is touched only with the CAMERA permission granted; rotation is recomputed
        // and the camera's display orientation updated.
        calculateInteractionVideoRotationDegree();

        if (null != camera)
            camera.setCameraDisplayOrientation();
    }

    /**
     * Reports PAUSED even when not streaming; only a Streaming state moves to Paused.
     */
    @Override
    public void pause(final boolean notifyIfOk) {
        Timber.d("Pausing video streamer begin. Current state is:%s", getState().name());

        // The timed lock wraps the named lock and is released in finally even if pausing throws.
        final TimedLock syncRoot = new TimedLock(stateSyncObject);
        try {
            syncRoot.acquire();
            notifyVideoState(ServicesState.PAUSED, notifyIfOk, getSenderMode());
            if (getState() == StreamState.Streaming) {
                Timber.d("Pausing video streamer");
                videoControlHelper.sendStreamStateChange(StreamState.Paused);
                // Cleared so a recreated surface doesn't restart capture until start runs again.
                isVideoInitialized = false;
                changeState(StreamState.Paused);
            }
        } catch (Exception exception) {
            Timber.e(exception, "pause.error");
        } finally {
            syncRoot.release();
        }
        Timber.d("Pausing video streamer end. Current state is:%s", getState().name());
    }

    @Override
    public void releaseCamera() {
        stopPreviewAndFreeCamera();
    }

    /**
     * Without a restart only the facing and rotation change; with one the camera is reopened for
     * the new facing, and capture restarts only while Streaming.
     */
    @Override
    public void requestCameraChange(boolean isFrontCamera, Boolean restartRequired, Action2<Boolean, String> onComplete) {
        Timber.d("requestCameraChange toFrontCamera: %s force: %s", isFrontCamera, restartRequired);
        setUsingFrontCamera(isFrontCamera);
        calculateInteractionVideoRotationDegree();

        if (restartRequired) {
            setupVideoCapture();
            if (getState() == StreamState.Streaming) {
                startCaptureIfReady();
            }
        }

        // Reports the resulting facing with an empty message.
        onComplete.call(isUsingFrontCamera(), "");
    }

    /**
     * Already Streaming only reports RUNNING; otherwise the branch depends on whether the stream
     * was Stopped, or Paused and needing a restart.
     */
    @Override
    public void start(final SenderMode senderMode) {
        super.start(senderMode);
        Timber.d("start, state: %s, senderMode:%s", getState().name(), senderMode);

        final TimedLock syncRoot = new TimedLock(stateSyncObject);
        try {
            syncRoot.acquire();
            notifyVideoState(ServicesState.RUNNING, false, senderMode);
            Timber.d("Starting video streamer");

            if (getState() != StreamState.Streaming) {

                if (getState() == StreamState.Stopped) {
                    Timber.d("Starting video streamer. Was Stopped");
                    // From Stopped: new encoder and camera, then a start-of-stream message.
                    startRecording(senderMode);
                    videoControlHelper.sendStartOfStream();
                } else if (getState() == StreamState.Paused && isRestartOfStreamNeeded()) {
                    Timber.d("Starting video streamer. Was Paused and checked isRestartOfStreamNeeded = true");

                    // From Paused with a restart requested: announces a new stream but keeps the
                    // encoder and camera.
                    videoControlHelper.sendStartOfStream();
                    setRestartOfStreamNeeded(false);
                } else {
                    Timber.d("Starting video streamer. Else. ");
                    // Plain resume: only the state change is sent.
                    videoControlHelper.sendStreamStateChange(StreamState.Streaming);
                }

                Timber.d("Starting video streamer. Start capture if ready. Streaming");
                // Capture begins here only if the surface is also ready; otherwise the surface
                // callback starts it later.
                isVideoInitialized = true;
                cameraInitialize();
                changeState(StreamState.Streaming);
            }
        } catch (Exception exception) {
            // Any failure while starting is reported as STOPPED.
            notifyVideoState(ServicesState.STOPPED, false, senderMode);
            Timber.e(exception, "start.error");
        } finally {
            syncRoot.release();
        }
    }

    /**
     * Clears a leftover frame flag so new frames aren't dropped, switches to Streaming outside the
     * lock, and restarts the timing statistics.
     */
    @Override
    public void startOlpVideoRecorder(boolean useFrontCamera) {
        Timber.d("Starting mivoza video recorder. Was front camera:%s", useFrontCamera);
        setFrameBeingProcessed(false);
        changeState(StreamState.Streaming);
        calculateInteractionVideoRotationDegree();
        videoControlHelper.sendStartOfStream();
        resetStats();
    }

    /**
     * A Stopped stream is left alone; otherwise capture stops, end of stream is sent and the state
     * becomes Stopped, while the camera stays open.
     */
    @Override
    public void stop() {

        Timber.d("stop, state: %s", getState().name());
        final TimedLock syncRoot = new TimedLock(stateSyncObject);
        try {
            syncRoot.acquire();

            if (getState() != StreamState.Stopped) {
                stopRecording();
                videoControlHelper.sendEndOfStream();
                changeState(StreamState.Stopped);
            }
        } catch (Exception exception) {
            Timber.e(exception, "error");
        } finally {
            syncRoot.release();
        }
    }

    /**
     * Changes only the state and sends end of stream; the camera and encoder are left as they are.
     */
    @Override
    public void stopOlpVideoRecorder() {
        Timber.d("Stopping mivoza video recording");
        changeState(StreamState.Stopped);
        videoControlHelper.sendEndOfStream();
    }

    /**
     * Like close, but the worker executor and the base class stay open, so the streamer can start
     * again.
     */
    @Override
    public void stopPlaybackAndFreeDevice() {
        Timber.d("stopPlaybackAndFreeDevice, camera: %s", camera);
        stop();

        if (null != camera)
            camera.close();

        notifyVideoState(ServicesState.STOPPED, false, getSenderMode());
    }

}
