/*
 * Writes adaptation events as text lines to a file in the app's files directory instead of
 * building a summary, so getSummary returns null. Each notify method formats one line from a
 * template and hands it to writeToFile. On its first call writeToFile opens the file and writes a
 * header of adaptation settings, then it appends and flushes each line. Timestamps are multiplied
 * by 10000 before they are written. As in the in-memory monitor, recording stops once remote
 * settings forbid debug options, except for file chunk completions.
 */
package com.zennotor.vcc.shared.media.video.incoming;

import injection.config.AppScope;
import android.content.Context;

import com.zennotor.util.Action1;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.adaptation.AdaptationStatisticsSummary;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@AppScope
public class FileAdaptationStatisticsMonitor implements IAdaptationStatisticsMonitor
{
    /**
     * Templates for the written lines; each line is a name, a colon and a brace-wrapped set of
     * quoted keys with their formatted values.
     */
    private static final String BANDWIDTH_DOWNGRADE_REQUEST_FORMAT = "BandwidthChangeRequests:{\"TimeStamp\":%s,\"Value\":%s}";
    private static final String INCOMING_BANDWIDTH_EST_FORMAT = "IncomingBandwidthEst:{\"TimeStamp\":%s,\"Slope\":%.3f,\"BandwidthKbps\":%s}";
    private static final String OUTGOING_BANDWIDTH_EST_FORMAT = "OutgoingBandwidthEst:{\"TimeStamp\":%s,\"Slope\":%.3f,\"BandwidthKbps\":%s}";
    private static final String PACKET_RECEIVED_FORMAT = "PacketsReceived:{\"TimeStamp\":%s,\"Value\":%s}";
    private static final String PROBING_SAMPLE_RECEIVED_FORMAT = "ProbingSampleReceived:{\"TimeStamp\":%s,\"SizeBytes\":%s}";
    private static final String PROBING_STARTED_FORMAT = "ProbingStarted:{\"TimeStamp\":%s,\"BandwidthKbps\":%s,\"Length\":%s}";
    private static final String FILE_TRANSMISSION_CHUNK_COMPLETED_FORMAT = "FileTransmissionChunkCompleted:{\"TimeStamp\":%s,\"ChunkSizeBytes\":%s}";
    private static final String FILE_TRANSMISSION_CHUNK_SIZE_CHANGED_FORMAT = "FileTransmissionChunkSizeChanged:{\"TimeStamp\":%s,\"ChunkSizeBytes\":%s}";
    /**
     * Null until the first writeToFile call opens the file; after that it stays open and is reused
     * for every later line.
     */
    private BufferedWriter fileWriter;
    private Context context;
    /**
     * Puts the current time into the file name as year-month-day, an underscore, then hours,
     * minutes and seconds.
     */
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HHmmss");

    private IAdaptationConfiguration adaptationConfiguration;
    private final IInteractionObject interactionObject;
    private boolean isDisabled;

    public FileAdaptationStatisticsMonitor(IInteractionObject interactionObject,
                                         IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
                                         Context context)
    {
        this.context = context;
        this.interactionObject = interactionObject;
        // The configuration provider also serves as the adaptation configuration that the header
        // reads; the assignment compiles because it is an IAdaptationConfiguration.
        this.adaptationConfiguration = clientApplicationConfigurationProvider;

        // configure the monitor once remote settings are available
        clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable( new Action1<IClientApplicationConfigurationProvider>() {
            @Override
            public void call(IClientApplicationConfigurationProvider clientConfiguration)
            {
                configureMonitor(clientConfiguration);
            }
        });

        this.isDisabled = false;
    }

    /**
     * Called from the remote-settings callback; it can only disable recording.
     */
    private void configureMonitor(IClientApplicationConfigurationProvider clientConfiguration)
    {
        boolean debugAllowed = clientConfiguration.getCustomerAllowDisplayDebugOptions();

        if (!debugAllowed)
        {
            this.isDisabled = true;
        }
    }

    /**
     * Writes six settings as name:value lines, each ending with the platform line separator from
     * %n, ahead of any event line.
     */
    private void writeFileHeader() throws IOException
    {
        this.fileWriter.write(String.format("BandwidthStableChangeRateMarginKbps:%s%n", this.adaptationConfiguration.getBandwidthStableChangeRateMarginKbps()));
        this.fileWriter.write(String.format("BandwidthDowngradeReservePercent:%s%n", this.adaptationConfiguration.getBandwidthDowngradeReservePercent()));
        this.fileWriter.write(String.format("DowngradeDecisionMaximumWaitMs:%s%n", this.adaptationConfiguration.getDowngradeDecisionMaximumWaitMs()));
        this.fileWriter.write(String.format("ConsecutiveDowngradeTimeOutMs:%s%n", this.adaptationConfiguration.getConsecutiveDowngradeTimeOutMs()));
        this.fileWriter.write(String.format("MovingTimeAverageWindowMs:%s%n", this.adaptationConfiguration.getMovingTimeAverageWindowMs()));
        this.fileWriter.write(String.format("BandwidthApproximationWindowSize:%s%n", this.adaptationConfiguration.getBandwidthApproximationWindowSize()));
    }

    private void writeToFile(String format)
    {
        if (fileWriter == null) {

            try {
                // The name combines the time of the first write with the interaction id read at
                // that moment.
                String fileName = String.format("adapt-%s-%s.txt", TIME_FORMAT.format(new Date()), this.interactionObject.getInteractionId());

                File dir = context.getFilesDir();

                // Creates the files directory if it is missing before the file is opened.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(dir, fileName))));
                writeFileHeader();
            }
            catch (Exception e) {
                // A failure while opening is only printed; while fileWriter stays null, the next
                // call tries to open the file again.
                e.printStackTrace();
            }
        }

        try
        {
            fileWriter.write(format);
            fileWriter.newLine();
            // Flushing after every line puts each event in the file right away instead of leaving
            // it in the buffer.
            fileWriter.flush();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public AdaptationStatisticsSummary getSummary()
    {
        // No in-memory summary is kept, so callers always get null.
        return null;
    }

    @Override
    public void notifyBandwidthDowngradeRequest(long timestamp, int bandwidth)
    {
        if (this.isDisabled)
        {
            return;
        }

        // Timestamps are scaled by 10000, e.g. 1500 is written as 15000000.
        this.writeToFile(String.format(BANDWIDTH_DOWNGRADE_REQUEST_FORMAT, timestamp * 10000, bandwidth));
    }

    @Override
    public void notifyFileTransmissionChunkCompleted(long timestamp, int chunkSize)
    {
        // Written even when recording is disabled, since this path has no isDisabled check.
        this.writeToFile(String.format(FILE_TRANSMISSION_CHUNK_COMPLETED_FORMAT, timestamp * 10000, chunkSize));
    }

    @Override
    public void notifyFileTransmissionChunkSizeChanged(long timestamp, int chunkSize)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.writeToFile(String.format(FILE_TRANSMISSION_CHUNK_SIZE_CHANGED_FORMAT, timestamp * 10000, chunkSize));
    }

    @Override
    public void notifyGap()
    {
        if (this.isDisabled)
        {
            return;
        }

        // A single placeholder line is all that marks the gap.
        this.writeToFile("VideoSmoothness:(null)");
    }

    @Override
    public void notifyIncomingBandwidthEstimated(long timestamp, int bandwidth, double slope)
    {
        if (this.isDisabled)
        {
            return;
        }


        // Locale.ENGLISH keeps a period as the decimal point in the three-place slope, e.g.
        // 0.12345 is written as 0.123.
        this.writeToFile(String.format(Locale.ENGLISH, INCOMING_BANDWIDTH_EST_FORMAT, timestamp * 10000, slope, bandwidth));
    }

    @Override
    public void notifyOutgoingBandwidthEstimated(long timestamp, int bandwidth, double slope)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.writeToFile(String.format(Locale.ENGLISH, OUTGOING_BANDWIDTH_EST_FORMAT, timestamp * 10000, slope, bandwidth));
    }

    @Override
    public void notifyOutgoingPacketReceived(long timestamp, int bytesReceivedInPacket)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.writeToFile(String.format(PACKET_RECEIVED_FORMAT, timestamp * 10000, bytesReceivedInPacket));
    }

    /**
     * Smoothness values are dropped, because nothing is written for them.
     */
    @Override
    public void notifyPlaybackSmoothness(long timestamp, double audioSmoothness, double videoSmoothness)
    {
    }

    @Override
    public void notifyProbingSampleReceived(long timestamp, int bytesReceived)
    {
        if (this.isDisabled)
        {
            return;
        }

        this.writeToFile(String.format(PROBING_SAMPLE_RECEIVED_FORMAT, timestamp * 10000, bytesReceived));
    }

    @Override
    public void notifyProbingStarted(long timestamp, int bwKbps, int lengthMs)
    {
        if (this.isDisabled)
        {
            return;
        }

        // Bandwidth and length are written as given; only the timestamp is scaled.
        this.writeToFile(String.format(PROBING_STARTED_FORMAT, timestamp * 10000, bwKbps, lengthMs));
    }
}
