package app.core3;

/**
 * Nothing keeps length equal to data.length, and both fields are public and mutable.
 */
abstract class ByteSlot {
    public int length;
    public byte[] data;
}
