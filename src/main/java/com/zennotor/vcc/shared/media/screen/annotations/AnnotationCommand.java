/*
 * Converts one annotation between its object form and the byte form sent in annotation command
 * frames. The layout is a type byte, an int id, an owner byte, and then the annotation's own
 * payload. The byte-array constructor reads the header and picks the annotation class from the
 * type byte. toBytes writes the same fields in the same order, so the two must stay in step.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.transmission.ByteBuilder;
import com.zennotor.vcc.shared.transmission.ByteDeserializer;
import com.zennotor.vcc.shared.transmission.TypeSize;

public class AnnotationCommand
{
    /**
     * Header size is one type byte, the int id and one owner byte; toBytes adds the payload length
     * to it.
     */
    private final int HEADER_LENGTH = TypeSize.BYTE.size + TypeSize.INT.size + TypeSize.BYTE.size;
    private IAnnotation annotation;
    private AnnotationId id;

    public AnnotationCommand(IAnnotation annotation, AnnotationId id)
    {
        this.annotation = annotation;
        this.id = id;
    }

    public AnnotationCommand(byte[] data)
    {
        var deserializer = new ByteDeserializer(data, 0);

        // valueOf(int) returns null for a code with no constant, so an unknown type byte ends at
        // the throw below.
        AnnotationCommandType annotationType = AnnotationCommandType.valueOf(deserializer.GetByte());
        if (annotationType == null)
        {
            throw new IndexOutOfBoundsException();
        }
        int annotationId = deserializer.GetInt();
        byte ownerId = deserializer.GetByte();
        id = new AnnotationId(annotationId, ownerId);

        // Each payload class gets all remaining bytes and parses them itself; Clear carries no
        // payload, so any trailing bytes are ignored.
        switch (annotationType)
        {
            case Stroke:
                annotation = new StrokeAnnotation(deserializer.GetArray(deserializer.BytesLeft()));
                break;
            case Arrow:
                annotation = new ArrowAnnotation(deserializer.GetArray(deserializer.BytesLeft()));
                break;
            case EraseStroke:
                annotation = new EraseStrokeAnnotation(deserializer.GetArray(deserializer.BytesLeft()));
                break;
            case EraseArrow:
                annotation = new EraseArrowAnnotation(deserializer.GetArray(deserializer.BytesLeft()));
                break;
            case Clear:
                annotation = new ClearAnnotation();
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    public IAnnotation getAnnotation()
    {
        return annotation;
    }

    public AnnotationId getId()
    {
        return id;
    }

    /**
     * Clear returns a null payload, so only the header is written for it. A five-float Arrow would
     * instead be header plus three floats.
     */
    public byte[] toBytes()
    {
        byte[] payloadBytes = annotation.toBytes();

        // The builder is sized exactly, so a payload whose toBytes length differs from what it
        // appends would not fit.
        var byteBuilder = new ByteBuilder(HEADER_LENGTH + (payloadBytes != null ? payloadBytes.length : 0));

        byteBuilder
                .Append(annotation.getType().getValue())
                .Append(id.id)
                .Append(id.owner);
        if (payloadBytes != null)
        {
            byteBuilder.Append(payloadBytes);
        }
        return byteBuilder.GetBytes();
    }
}
