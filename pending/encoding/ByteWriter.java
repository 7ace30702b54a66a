package encoding;

import java.io.ByteArrayOutputStream;

import codec.EncodablePublicKey;

/**
 * Fluent writer that appends values to an in-memory byte buffer.
 */
public class ByteWriter {
    /**
     * The instance field of output stream to store bytes.
     */
    private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    /**
     * Constructor of ByteWriter for a new instance.
     */
    private ByteWriter() {
    }

    /**
     * Static method for creating a new instance of ByteWriter.
     * @return ByteWriter instance to work with.
     */
    public static ByteWriter create() {
        // The constructor is private, so this factory is the only way to get a writer. Each writer
        // owns its own buffer.
        return new ByteWriter();
    }

    /**
     * Method for writing a boolean into the output stream.
     * @param flag is boolean to write.
     * @return ByteWriter instance from the operation.
     */
    public ByteWriter writeBoolean(boolean flag){
        // Writes one byte: 1 for true, 0 for false.
        byteArrayOutputStream.write(flag ? 1 : 0);
        return this;
    }

    /**
     * Method for getting the output stream to bytes array.
     * @return byte array to return.
     */
    public byte[] toByteArray(){
        return this.byteArrayOutputStream.toByteArray();
    }

    /**
     * Method for write a encodable public key into the output stream.
     * @param encodablePublicKey is a encodable public key to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeKey(EncodablePublicKey encodablePublicKey) {
        try {
            // The key encoding is appended as is, with no length prefix, so a reader must know its
            // size. Checked exceptions are rethrown unchecked, so chained calls need no throws
            // clause.
            byteArrayOutputStream.write(encodablePublicKey.getEncoded());
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Method for write a byte array into the output stream.
     * @param bytes is a byte array to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeBytes(byte[] bytes) {
        try {
            // Any exception, including a NullPointerException for a null array, is rethrown
            // unchecked with the same message.
            byteArrayOutputStream.write(bytes);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Method for write a 2d byte array into the output stream.
     * @param bytes is 2d byte array to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeAllBytes(byte[][] bytes) {
        try {
            // The arrays are joined with no separators or lengths, in array order. A null element
            // fails the whole call after the earlier elements are already written.
            for (byte[] data : bytes) {
                byteArrayOutputStream.write(data);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Method for writing the given byte value until the output stream reaches the given size.
     * @param value is the byte value to write.
     * @param count is the size the output stream is filled up to.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter padTo(int value, int count) {
        // count is a total buffer size, not a number of bytes to add. For example, a 5-byte buffer
        // with padTo(0, 8) gets 3 bytes. Nothing is written if the buffer is already at or past
        // count.
        while (byteArrayOutputStream.size() < count) {
            byteArrayOutputStream.write(value);
        }
        return this;
    }

    /**
     * Method for writing the low 16 bits of an int into the output stream by Big-Endian byte order.
     * @param value is int value to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeShort(int value) {
        // keep only the low 16 bits and write them in big-endian order
        value = value & 0xffff;
        // For example, 0x12345 is masked to 0x2345 and written as 0x23, 0x45.
        byteArrayOutputStream.write((byte) (value >>> 8));
        byteArrayOutputStream.write((byte) value);
        return this;
    }

    /**
     * This method is writing int values by Big-Endian into the output stream.
     * @param value is int value to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeInt(int value) {
        // Each byte cast keeps only the low 8 bits. For example, 0x01020304 is written as 01 02 03
        // 04.
        byteArrayOutputStream.write((byte) (value >>> 24));
        byteArrayOutputStream.write((byte) (value >>> 16));
        byteArrayOutputStream.write((byte) (value >>> 8));
        byteArrayOutputStream.write((byte) value);
        return this;
    }

    /**
     * This method is writing long values by Big-Endian into the output stream.
     * @param value is long value to write.
     * @return ByteWriter instance to work with.
     */
    public ByteWriter writeLong(long value) {
        // The high 32 bits go first, giving 8 big-endian bytes.
        this.writeInt((int) (value >>> 32));
        this.writeInt((int) value);
        return this;
    }
}
