/*
 * Carries one annotation command as a command byte followed by raw content bytes. It is read from
 * a SerializationReader or built from a type and a byte array, and it is written back in the same
 * layout.
 */
package com.zennotor.vcc.shared.media.screen;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class AnnotationCommandFrame implements IScreenSharingContent {

    @Override
    public String toString() {
        return "CommandType: " + commandType;
    }

    public AnnotationCommandFrame(SerializationReader serializationReader) {

        // The command byte must come first. fromByte throws IllegalArgumentException for any value
        // outside 0 to 3.
        byte data = serializationReader.readByte();
        commandType = CommandType.fromByte(data);

        annotationContent = serializationReader.readBytes();
    }

    public AnnotationCommandFrame(CommandType type, byte[] content) {

        commandType = type;
        annotationContent = content;
    }

    public CommandType getCommandType() {
        return commandType;
    }

    public byte[] getContent() {
        return annotationContent;
    }

    @Override
    public int serialize(SerializationWriter serializationWriter) {
        int fromPosition = serializationWriter.getLimit();
        serializationWriter.writeByte(commandType.value);

        // A null content writes only the command byte.
        if (annotationContent != null) {
            serializationWriter.writeBytes(annotationContent, 0, annotationContent.length);
        }

        // The size is reported by the writer relative to the limit captured before the command
        // byte was written.
        return serializationWriter.remainingAfter(fromPosition);
    }

    private CommandType commandType;
    private byte[] annotationContent;

    public enum CommandType {
        Annotation(0),
        Undo(1),
        Redo(2),
        Reinitialize(3);

        public byte value;

        CommandType(int value) {
            this.value = (byte) value;
        }

        public static CommandType fromByte(byte value) {

            for (CommandType type : CommandType.values()) {
                if (type.value == value) {
                    return type;
                }
            }

            throw new IllegalArgumentException("No type for byte: " + value);
        }
    }
}
