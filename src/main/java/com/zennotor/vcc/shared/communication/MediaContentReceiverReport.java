/*
 * Encodes and recognizes receiver reports. A report is a fixed four-byte prefix followed by one
 * int, the highest received sequence number. isReceiverReport tests a MediaContent without
 * consuming it. The byte-array constructor parses the same layout that toBytes writes.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.util.StringUtils;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.ByteHelper;
import com.zennotor.vcc.shared.transmission.MediaContent;
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes;
import com.zennotor.vcc.shared.transmission.TypeSize;

import timber.log.Timber;

public class MediaContentReceiverReport {

    /**
     * The first four bytes of every report; isReceiverReport matches against them.
     */
    private static byte[] receiverReportPrefix = new byte[]{ 1, 17, 31, 67};
    public int highestReceivedSeqNo = 0;
    public TransmissionContentTypes contentType;

    public MediaContentReceiverReport(int highestReceivedSeqNo, TransmissionContentTypes contentType){

        this.highestReceivedSeqNo = highestReceivedSeqNo;
        this.contentType = contentType;
        Timber.d("Setting highestReceivedSeqNo to:%s on channel:%s", highestReceivedSeqNo, contentType);
    }

    /**
     * Skips the prefix without checking it, then reads the int. Any exception is only logged, so
     * highestReceivedSeqNo stays 0, and if GetInt fails, contentType stays null, because it is
     * assigned after the read.
     */
    public MediaContentReceiverReport(byte[] bytes, TransmissionContentTypes contentType) {
        try {
            ByteDeserializer byteDeserializer = new ByteDeserializer(bytes,0);
            byteDeserializer.SkipBytes(receiverReportPrefix.length);
            highestReceivedSeqNo = byteDeserializer.GetInt();
            this.contentType = contentType;
            Timber.d("Setting highestReceivedSeqNo to:%s on channel:%s", highestReceivedSeqNo, contentType);
        } catch (Exception e) {
            Timber.e(e, "MediaContentReceiverReport constructor error");
        }
    }

    /**
     * Total report size: the 4 prefix bytes plus the size TypeSize gives for an int.
     */
    private static int getLength(){
        return receiverReportPrefix.length + TypeSize.INT.size;
    }

    public static boolean isReceiverReport(MediaContent mediaContent, TransmissionContentTypes contentType) {

        mediaContent.contentBuffer.mark(); // dont remove it from array again
        byte[] rawContent = mediaContent.contentBuffer.getRemainingBytes();
        TraceLog.trace("channel %s,  Incoming frame on media: %s, SeqNo: %s, remaining: %s", contentType, mediaContent.type, mediaContent.sequenceNo, rawContent);

        boolean result =
                mediaContent.type == MediaContent.MediaContentTypes.Control
                        && rawContent.length == getLength()
                        && ByteHelper.AreArraysEqual(receiverReportPrefix, rawContent, receiverReportPrefix.length);
        // Restores the position saved by mark(), so the same content can still be read by
        // whichever check or handler comes next.
        mediaContent.contentBuffer.reset();
        TraceLog.trace("Checking media content is receiver report:%s[type:%s]", result, mediaContent.type);
        return result;
    }


    /**
     * Writes the prefix and then the sequence number into a builder sized by getLength(), which is
     * the layout the byte-array constructor reads back.
     */
    public byte[] toBytes(){
        ByteBuilder byteBuilder = new ByteBuilder(getLength());
        byteBuilder.Append(receiverReportPrefix).Append(highestReceivedSeqNo);

        return byteBuilder.GetBytes();
    }

    @Override
    public String toString() {
        return StringUtils.format("Highest received seq no:{0}", highestReceivedSeqNo );
    }
}
