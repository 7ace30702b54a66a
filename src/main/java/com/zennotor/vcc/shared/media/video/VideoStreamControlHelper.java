/*
 * Builds control messages for the video channel and sends each one as a Control-type ControlFrame
 * serialized with the shared DataContractSerializer. Each send method creates a new DTO, fills it
 * from its arguments or from the streaming config, logs it and calls videoChannel.send once;
 * nothing is kept between calls. Start of stream carries encoding parameters whose private data is
 * a header holding the configured width and height, read from the config at the moment of sending.
 */
package com.zennotor.vcc.shared.media.video;

import com.zennotor.vcc.android.rest.EncodingParamsDTO;
import com.zennotor.vcc.android.rest.EndOfStreamDTO;
import com.zennotor.vcc.android.rest.InsufficientBandwidthAvailableDTO;
import com.zennotor.vcc.android.rest.ProbeEndDTO;
import com.zennotor.vcc.android.rest.ProbeStartDTO;
import com.zennotor.vcc.android.rest.StartOfStreamDTO;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.android.rest.StreamStateChangedDTO;
import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.media.controlframes.ControlFrame;
import com.zennotor.vcc.shared.transmission.MediaContent;

import app.transport.video.BmiHeader;
import app.transport.video.VideoInfoHeader;

import timber.log.Timber;

public class VideoStreamControlHelper {
    private final DataContractSerializer dataContractSerializer;
    private final IChannel videoChannel;
    private final IVideoStreamingConfig videoStreamingConfig;

    public VideoStreamControlHelper(IChannel videoChannel, IVideoStreamingConfig videoStreamingConfig, DataContractSerializer dataContractSerializer) {
        this.videoChannel = videoChannel;
        this.videoStreamingConfig = videoStreamingConfig;
        this.dataContractSerializer = dataContractSerializer;
    }

    /**
     * Only width and height of the BmiHeader are set; every other header field keeps the default
     * the header classes give it, and the serialized bytes become the codec private data.
     */
    private byte[] getVideoPrivateData() {
        VideoInfoHeader header = new VideoInfoHeader();
        header.bmiHeader = new BmiHeader();
        header.bmiHeader.width = videoStreamingConfig.getWidth();
        header.bmiHeader.height = videoStreamingConfig.getHeight();
        return header.serialize();
    }

    /**
     * End-of-stream and insufficient-bandwidth notices set no DTO fields; the DTO type alone
     * carries the meaning.
     */
    public void sendEndOfStream() {
        Timber.d("Sending end of stream for video channel");
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(new EndOfStreamDTO(), dataContractSerializer));
    }

    public void sendInsufficientBandwidthAvailable() {
        Timber.d("Sending insufficient bw available for video channel");
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(new InsufficientBandwidthAvailableDTO(), dataContractSerializer));
    }

    /**
     * lastPid is copied into the DTO unchanged, with no range check.
     */
    public void sendProbingEnd(int lastPid) {
        ProbeEndDTO probeEndDTO = new ProbeEndDTO();
        probeEndDTO.setLastPid(lastPid);
        Timber.d("Sending probing end for video channel, last pid: %s", Integer.valueOf(lastPid));
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(probeEndDTO, dataContractSerializer));
    }

    /**
     * Announces a probing period with bandwidth in kbps and length in milliseconds; (500, 2000)
     * requests 500 kbps over two seconds. Both values are forwarded unchanged.
     */
    public void sendProbingStart(int probingBandwidthKbps, int probingPeriodLengthMilliseconds) {
        ProbeStartDTO probeStartDTO = new ProbeStartDTO();
        probeStartDTO.setProbingBandwidthKbps(probingBandwidthKbps);
        probeStartDTO.setProbingPeriodLengthMilliseconds(probingPeriodLengthMilliseconds);
        Timber.d("Sending probing start for video channel. BwKbps: %s, probing time [ms]: %s", Integer.valueOf(probingBandwidthKbps), Integer.valueOf(probingPeriodLengthMilliseconds));
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(probeStartDTO, dataContractSerializer));
    }

    public void sendStartOfStream() {
        Timber.d("Sending start of stream for video channel");
        EncodingParamsDTO encodingParamsDTO = new EncodingParamsDTO();
        // 2 is the VP8 value in VideoCodecs, so this announces a VP8 stream; the codec version is
        // fixed at 1.
        encodingParamsDTO.setCodec(2);
        encodingParamsDTO.setCodecVersion(1);
        encodingParamsDTO.setCodecPrivateData(getVideoPrivateData());
        StartOfStreamDTO startOfStreamDTO = new StartOfStreamDTO();
        startOfStreamDTO.setEncodingParams(encodingParamsDTO);
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(startOfStreamDTO, dataContractSerializer));
    }

    /**
     * The given state is forwarded unchanged in a StreamStateChangedDTO.
     */
    public void sendStreamStateChange(StreamState streamState) {
        Timber.d("Sending stream state change (" + streamState + ") for video channel");
        StreamStateChangedDTO streamStateChangedDTO = new StreamStateChangedDTO();
        streamStateChangedDTO.setState(streamState);
        videoChannel.send(MediaContent.MediaContentTypes.Control, new ControlFrame(streamStateChangedDTO, dataContractSerializer));
    }
}
