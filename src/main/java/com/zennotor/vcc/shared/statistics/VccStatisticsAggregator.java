/*
 * Collects video-frame and media-packet timings into bucketed statistics and reports them. The
 * constructor schedules creation of a StatisticsClock on the worker handler. init then builds one
 * producer per metric, wires each producer to an output aggregator and starts the clock. The
 * notify methods push values into those producers only while initialized. logSummary writes every
 * aggregator to the log and sends the per-channel bucket counts as JSON to the log service. stop
 * halts the clock and turns later notifications and summaries into no-ops.
 */
package com.zennotor.vcc.shared.statistics;

import injection.config.AppScope;
import dagger.Lazy;

import android.os.Handler;

import com.google.gson.Gson;
import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.util.StringUtils;
import com.zennotor.util.di.AndroidWorkerHandler;
import com.zennotor.vcc.android.rest.InteractionType;
import com.zennotor.vcc.android.rest.LogInfoDTO;
import com.zennotor.vcc.android.rest.LoggerLevel;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@AppScope
public class VccStatisticsAggregator implements IVccStatisticsAggregator {
    /**
     * Upper bounds shared by all eight media-channel bucket aggregators built in
     * addMediaChannelBucketAggregator; the frame aggregators in init use their own arrays.
     */
    public static final float[] BUCKETS = new float[]{5, 10, 25, 50, 100, 250, 500, 1000, 5000, 10000};

    private final ILogService logService;
    /**
     * Resolved only in logMediaStatsInfo, when the media stats are serialized.
     */
    private final Lazy<Gson> gson;
    private final ITimeProvider timeProvider;
    private final IInteractionObject interactionObject;

    /**
     * The lower-cased enum name becomes the measurement key of each media stat, e.g. ContentReady
     * gives "contentready".
     */
    enum Measurement {
        ContentReady,
        TicksDiff
    }

    private StatisticsClock schedulerClock;
    /**
     * Gate for every notify method and logSummary: set at the end of init and cleared by stop.
     */
    private boolean isInitialized;

    public VccStatisticsAggregator(
            IInteractionObject interactionObject,
            Lazy<Gson> gson,
            ILogService logService,
            @AndroidWorkerHandler Handler handler
    ) {
        this.gson = gson;
        this.logService = logService;
        // Captured once here and used for the clock, frame render timestamps and packet age.
        this.timeProvider = interactionObject.getTimeProvider();
        this.interactionObject = interactionObject;

        // The clock is created on the worker handler's thread rather than here, so schedulerClock
        // stays null until the posted runnable runs; init reads it and must come after.
        handler.post(new Runnable() {
            @Override
            public void run() {
                schedulerClock = new StatisticsClock(timeProvider, 200);
            }
        });
    }

    /**
     * These producers exist only after init; the notify methods feed them, and the aggregators
     * built in init consume them.
     */
    ValueProducer videoFrameDecodedSource;
    ValueProducer videoFrameEncodedSource;
    TimeProducer videoFrameRenderedSource;
    ValueProducer videoFrameDroppedSource;
    Map<TransmissionContentTypes, ValueProducer> mediaContentReadySources;
    Map<TransmissionContentTypes, ValueProducer> mediaTicksDifferencesSources;

    List<IOutputAggregator> outputAggregators;
    /**
     * Subset of outputAggregators keyed by channel and measurement names, read when building the
     * media stats payload.
     */
    Map<ChannelStatsInfo, IBucketAggregator> mediaStatsAggregators;

    /**
     * Rebuilds every producer, list and map from scratch, so a second call discards the statistics
     * collected so far.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        videoFrameDecodedSource = new ValueProducer();
        videoFrameEncodedSource = new ValueProducer();
        videoFrameRenderedSource = new TimeProducer();
        videoFrameDroppedSource = new ValueProducer();

        mediaContentReadySources = new HashMap<>();
        mediaContentReadySources.put(TransmissionContentTypes.Audio, new ValueProducer());
        mediaContentReadySources.put(TransmissionContentTypes.Video, new ValueProducer());
        mediaContentReadySources.put(TransmissionContentTypes.Screen, new ValueProducer());
        mediaContentReadySources.put(TransmissionContentTypes.Callback, new ValueProducer());

        // Ticks differences = current ticks - the ticks of packet received
        mediaTicksDifferencesSources = new HashMap<>();
        mediaTicksDifferencesSources.put(TransmissionContentTypes.Audio, new ValueProducer());
        mediaTicksDifferencesSources.put(TransmissionContentTypes.Video, new ValueProducer());
        mediaTicksDifferencesSources.put(TransmissionContentTypes.Screen, new ValueProducer());
        mediaTicksDifferencesSources.put(TransmissionContentTypes.Callback, new ValueProducer());

        outputAggregators = new ArrayList<>();
        mediaStatsAggregators = new HashMap<>();

        // Counts render timestamps within a window of msToTicks(1000) = 10,000,000 ticks, driven
        // by the scheduler clock.
        outputAggregators.add(new BasicStatisticsAggregator(
                new TimeCountingWindowModifier(msToTicks(1000), schedulerClock, videoFrameRenderedSource),
                "Rendered frames per second"
        ));

        outputAggregators.add(new BucketizingAggregator(
                videoFrameDecodedSource,
                new float[]{5, 10, 25, 50, 100, 1000},
                "Video frames decoding"
        ));

        outputAggregators.add(new BucketizingAggregator(
                videoFrameEncodedSource,
                new float[]{5, 10, 25, 50, 100, 1000},
                "Video frames encoding"
        ));

        outputAggregators.add(new BucketizingAggregator(
                videoFrameDroppedSource,
                new float[]{1, 2, 3, 4, 5, 10, 15, 20, 25, 50, 100, 1000},
                "Video frames dropped"
        ));

        // Eight aggregators in all: one per channel for each measurement, each also registered in
        // mediaStatsAggregators.
        addMediaChannelBucketAggregator(Measurement.TicksDiff, TransmissionContentTypes.Audio);
        addMediaChannelBucketAggregator(Measurement.TicksDiff, TransmissionContentTypes.Video);
        addMediaChannelBucketAggregator(Measurement.TicksDiff, TransmissionContentTypes.Callback);
        addMediaChannelBucketAggregator(Measurement.TicksDiff, TransmissionContentTypes.Screen);
        addMediaChannelBucketAggregator(Measurement.ContentReady, TransmissionContentTypes.Audio);
        addMediaChannelBucketAggregator(Measurement.ContentReady, TransmissionContentTypes.Video);
        addMediaChannelBucketAggregator(Measurement.ContentReady, TransmissionContentTypes.Callback);
        addMediaChannelBucketAggregator(Measurement.ContentReady, TransmissionContentTypes.Screen);

        isInitialized = true;

        // Starts the clock handed to the rendered-frames window modifier above.
        schedulerClock.start();
    }

    /**
     * Creates a bucket aggregator over a channel's producer and adds it both to the general output
     * list and to the media-stats map, keyed by lower-case names, e.g. Video with TicksDiff
     * becomes ("video", "ticksdiff").
     */
    private void addMediaChannelBucketAggregator(Measurement measurement, TransmissionContentTypes contentType) {
        BucketizingAggregator bucketAggregator;

        if (measurement == Measurement.ContentReady) {
            bucketAggregator = new BucketizingAggregator(
                    mediaTicksDifferencesSources.get(contentType),
                    BUCKETS,
                    "Media content ready stats for channel " + contentType.name()
            );
        } else {
            // The TicksDiff branch wraps the producer in DifferenceModifier before bucketing; the
            // ContentReady branch buckets the produced values directly.
            bucketAggregator = new BucketizingAggregator(
                    new DifferenceModifier(mediaTicksDifferencesSources.get(contentType)),
                    BUCKETS,
                    "Ticks differences stats for channel " + contentType.name()
            );
        }

        outputAggregators.add(bucketAggregator);

        mediaStatsAggregators.put(
                new ChannelStatsInfo(contentType.name().toLowerCase(), measurement.name().toLowerCase()),
                bucketAggregator
        );
    }

    @Override
    public void logSummary() {
        // Nothing is logged before init or after stop.
        if (!isInitialized) return;

        for (IOutputAggregator aggregator : outputAggregators) {
            Timber.i(aggregator.toString());
        }

        logMediaStatsInfo();
    }

    @Override
    public void notifyVideoFrameDecoded(float decodingTime) {
        if (!isInitialized) return;

        videoFrameDecodedSource.produce(decodingTime);
    }

    @Override
    public void notifyVideoFrameDropped(long dropPeriodMs) {
        if (!isInitialized) return;

        // The long millisecond period widens to float for the producer.
        videoFrameDroppedSource.produce(dropPeriodMs);
    }

    @Override
    public void notifyVideoFrameEncoded(float encodingTime) {
        if (!isInitialized) return;

        videoFrameEncodedSource.produce(encodingTime);
    }

    @Override
    public void notifyVideoFrameRendered() {
        if (!isInitialized) return;

        // Only the current tick count is recorded; the rendered-frames window turns these
        // timestamps into a count.
        videoFrameRenderedSource.produce(timeProvider.getTicksSinceZeroHour());
    }

    /**
     * contentType must be one of the four keys added in init; for any other value get returns null
     * and the produce call throws.
     */
    @Override
    public void notifyPacketReceived(long packetTicks, TransmissionContentTypes contentType) {
        if (!isInitialized) return;

        // Packet ticks are converted to milliseconds for the content-ready channel.
        mediaContentReadySources.get(contentType).produce(ticksToMs(packetTicks));
        // Packet age: e.g. now 50,000,000 and packet 49,980,000 ticks give 20,000 ticks, which
        // ticksToMs turns into 2.0 ms.
        mediaTicksDifferencesSources.get(contentType).produce(ticksToMs(timeProvider.getTicksSinceZeroHour() - packetTicks));
    }

    @Override
    public void stop() {
        // Clearing the flag makes later notify calls and logSummary return immediately; init must
        // run again to resume.
        schedulerClock.stop();
        isInitialized = false;
    }

    private boolean isAudioAvailable() {
        InteractionType interactionType = interactionObject.getInteractionType();

        return interactionType == InteractionType.Audio || interactionType == InteractionType.Video;
    }

    private boolean isVideoAvailable() {
        InteractionType interactionType = interactionObject.getInteractionType();

        return interactionType == InteractionType.Video;
    }

    /**
     * Skipped entirely when the interaction has no id, so no payload is logged or sent.
     */
    private void logMediaStatsInfo() {
        String interactionId = interactionObject.getInteractionId();

        if (StringUtils.isNullOrEmpty(interactionId)) return;

        // The platform is fixed to "android"; the raw TCP flag is read at summary time.
        MediaStat mediaStat = new MediaStat(interactionObject.isRawTCPConnectionAvailable(), "android", interactionId);

        // One channel stat per map entry, eight after init; the HashMap gives no fixed order.
        for (Map.Entry<ChannelStatsInfo, IBucketAggregator> aggregatorEntry : mediaStatsAggregators.entrySet()) {
            ChannelStatsInfo info = aggregatorEntry.getKey();
            int[] buckets = aggregatorEntry.getValue().getRawBuckets();

            mediaStat.addMediaChannelStat(new MediaChannelStat(
                    info.getChannel(),
                    info.getMeasurement(),
                    buckets
            ));
        }

        // The same prefixed JSON line is written to the local log and sent as the log data below.
        final String statsEntry = "##MEDIA_STATS## " + gson.get().toJson(mediaStat);

        Timber.i(statsEntry);

        LogInfoDTO logInfoDTO = new LogInfoDTO();

        logInfoDTO.setLevel(LoggerLevel.Info);
        logInfoDTO.setLogData(statsEntry);

        // Wraps the callback-based logService.log in a Completable run on the IO scheduler: the
        // success callback completes it and the failure callback errors it.
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                logService.log(logInfoDTO, new Action0() {
                    @Override
                    public void call() {
                        emitter.onComplete();
                    }
                }, new Action1<Exception>() {
                    @Override
                    public void call(Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            // The disposable is not kept, so the send cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            // A failed send ends as this warning; nothing retries it.
            @Override
            public void onError(Throwable e) {
                Timber.w("Couldn't send media stats info to server");
            }
        });
    }

    /**
     * Ten thousand ticks per millisecond; casting to long before multiplying keeps inputs of
     * 214,749 ms and above from overflowing int.
     */
    private long msToTicks(int ms) {
        return (long)ms * 10000L;
    }

    /**
     * Float division keeps fractions, e.g. 15,000 ticks give 1.5 ms.
     */
    private float ticksToMs(long ticks) {
        return ticks / 10000f;
    }
}
