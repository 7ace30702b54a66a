/*
 * Wraps a control message DTO in a frame made of one type byte followed by the DTO serialized to
 * ASCII text through a DataContractSerializer. The static map links each MessageTypes value to its
 * DTO class. Reading uses the map to pick the class to deserialize into. Building from a DTO uses
 * it in reverse to find the type byte. Reading catches and logs its own errors, so a frame read
 * from bad input can be left with a null type or message.
 */
package com.zennotor.vcc.shared.media.controlframes;

import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.android.rest.BaseDTOControlFrame;
import com.zennotor.vcc.android.rest.EncodingParamsChangedDTO;
import com.zennotor.vcc.android.rest.EndOfStreamDTO;
import com.zennotor.vcc.android.rest.InsufficientBandwidthAvailableDTO;
import com.zennotor.vcc.android.rest.StartOfStreamDTO;
import com.zennotor.vcc.android.rest.StreamStateChangedDTO;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.transmission.ByteHelper;

import java.util.HashMap;
import java.util.Map;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;
import serialization2.Serializer;

import timber.log.Timber;

public class ControlFrame implements Serializer {

    /**
     * Holds five entries, one for each MessageTypes constant. It is filled once in the static
     * block and only read after that.
     */
    private static final Map<MessageTypes, Class<? extends BaseDTOControlFrame>> messageTypesMap = new HashMap<>();

    static {
        messageTypesMap.put(MessageTypes.StartOfStream, StartOfStreamDTO.class);
        messageTypesMap.put(MessageTypes.EndOfStream, EndOfStreamDTO.class);
        messageTypesMap.put(MessageTypes.StreamStateChanged, StreamStateChangedDTO.class);
        messageTypesMap.put(MessageTypes.EncodingParamsChanged, EncodingParamsChangedDTO.class);
        messageTypesMap.put(MessageTypes.InsufficientBandwidthAvailable, InsufficientBandwidthAvailableDTO.class);
    }

    /**
     * Set by the DTO constructor and used by serialize to turn the message into text.
     */
    private DataContractSerializer dataSerializer;

    public ControlFrame(SerializationReader reader, DataContractSerializer dataSerializer) {
        // Reads the type byte first, then converts the payload bytes from the reader to a string
        // and deserializes it into the class mapped for that type. Any exception, such as an
        // unknown type byte, is logged and leaves every field not yet assigned as null. The
        // finally block logs the resulting values either way.
        try {
            byte byteType = reader.readByte();
            this.type = MessageTypes.fromByte(byteType);

            String payloadString = ByteHelper.bytesToAsciiString(reader);
            message = dataSerializer.deserialize(payloadString, messageTypesMap.get(type));
        } catch (Exception e) {
            Timber.e("ControlFrame constructor error:%s", e);
        } finally {
            Timber.d("ControlFrame constructor values:%s", toString());
        }
    }

    public ControlFrame(BaseDTOControlFrame message, DataContractSerializer dataSerializer) {
        this.dataSerializer = dataSerializer;

        // Linear search by exact class equality, so a subclass of a mapped DTO matches no entry
        // and type stays null.
        for (Map.Entry<MessageTypes, Class<? extends BaseDTOControlFrame>> classEntry : messageTypesMap.entrySet()) {
            if (message.getClass().equals(classEntry.getValue())) {
                this.type = classEntry.getKey();
                break;
            }
        }
        this.message = message;
    }

    public enum MessageTypes {
        StartOfStream(0),
        EncodingParamsChanged(1),
        StreamStateChanged(2),
        EndOfStream(3),
        InsufficientBandwidthAvailable(4),;

        public byte value;

        MessageTypes(int value) {
            this.value = (byte) value;
        }

        /**
         * Linear scan over all constants. A byte with no constant, such as 9, throws
         * IllegalArgumentException, which the reading constructor catches and logs.
         */
        public static MessageTypes fromByte(byte value) {
            for (MessageTypes messageTypes : MessageTypes.values()) {
                if (messageTypes.value == value) {
                    return messageTypes;
                }
            }
            throw new IllegalArgumentException("No type for byte: " + value);
        }
    }

    public MessageTypes type;
    private BaseDTOControlFrame message;

    /**
     * Casts without checking against tClass, which only fixes T. A mismatched class shows up as a
     * ClassCastException where the caller assigns the result.
     */
    public <T extends BaseDTOControlFrame> T GetMessage(Class<T> tClass) {
        return (T) message;
    }

    @Override
    public int serialize(SerializationWriter serializationWriter) {
        String payloadString = dataSerializer.serialize(message);

        TraceLog.trace("ControlFrame XML as string: %s", payloadString);
        byte[] payloadAsByteArray = ByteHelper.asciiStringToBytes(payloadString);
        // The type byte goes first, matching the order the reading constructor expects.
        serializationWriter.writeByte(type.value);
        serializationWriter.writeBytes(payloadAsByteArray, 0, payloadAsByteArray.length);

        // Returns the bytes written, one type byte plus the payload; for example, a 40-character
        // ASCII payload gives 41.
        return payloadAsByteArray.length + 1;
    }

    @Override
    public String toString() {
        return "ControlFrame{" + "type=" + type + ", message=" + message + '}';
    }
}
