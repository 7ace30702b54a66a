/*
 * Wraps one screen-sharing payload behind a content type byte: 0 for video frames and 1 for
 * annotation commands. Reading picks the payload class from that byte and lets the payload parse
 * the rest. Writing emits the byte and then lets the payload write itself.
 */
package com.zennotor.vcc.shared.media.screen;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;
import serialization2.Serializer;

public class ScreenSharingContentFrame implements Serializer {

    private IScreenSharingContent content;

    private ContentType contentType;

    public ScreenSharingContentFrame(ContentType type, IScreenSharingContent annotationCommandFrame) {

        contentType = type;
        content = annotationCommandFrame;
    }

    public ScreenSharingContentFrame(SerializationReader serializationReader) {

        byte data = serializationReader.readByte();
        contentType = ContentType.fromByte(data);

        if (contentType == ContentType.Video) {
            content = new ScreenSharingFrame(serializationReader);
        } else if (contentType == ContentType.Annotation) {
            content = new AnnotationCommandFrame(serializationReader);
        }
    }

    /**
     * Unchecked cast. The class argument only fixes T, so asking for the wrong class fails at the
     * caller's assignment.
     */
    public <T> T getContent(Class<T> screenSharingFrameClass) {
        return (T) content;
    }


    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public int serialize(SerializationWriter serializationWriter) {
        int fromPosition = serializationWriter.getLimit();
        serializationWriter.writeByte(contentType.value);

        // The payload's own return value is ignored. A ScreenSharingFrame payload throws here, so
        // only annotation payloads can be written.
        content.serialize(serializationWriter);

        return serializationWriter.remainingAfter(fromPosition);
    }

    @Override
    public String toString() {
        return "ScreenSharingContentFrame{" +
                "ContentType=" + contentType +
                '}';
    }

    public enum ContentType {
        Video(0),
        Annotation(1);

        public byte value;

        ContentType(int value) {
            this.value = (byte) value;
        }

        /**
         * An unknown byte such as 2 throws IllegalArgumentException, so no frame is built for it.
         */
        public static ContentType fromByte(byte value) {

            for (ContentType type : ContentType.values()) {
                if (type.value == value) {
                    return type;
                }
            }

            throw new IllegalArgumentException("No type for byte: " + value);
        }
    }
}
